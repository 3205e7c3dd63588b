/*
 * Binds each DownloadItem of a diffed list to a card. The pause or resume button goes to the
 * caller's listener, while the delete button and card taps go to UiUtilClickListener. Selection
 * lives in checkedItems, a list of item ids that the adapter keeps across rebinds. checkCard
 * toggles a card and its id together, and each bind restores the card's checked state from the
 * list.
 */
package com.ixriro.iflydownandroid.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.databinding.ItemDownloadingBinding
import com.ixriro.iflydownandroid.util.UiUtilClickListener
import com.squareup.picasso.Picasso

/**
 * The running and waiting downloads: title, author, status, progress, a pause/resume and a delete
 * button. A long press starts selecting cards; while some are selected a tap toggles a card.
 */
class ActiveDownloadAdapter(
    var onItemClickListener: OnItemClickListener?,
    val activity: Activity
) : ListAdapter<DownloadItem, ActiveDownloadAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Holds ids rather than positions, so a selection follows its item when the list reorders.
     */
    val checkedItems = ArrayList<Long>()

    interface OnItemClickListener {
        fun onDeleteClick(item: DownloadItem)
        fun onPauseClick(item: DownloadItem)
        fun onResumeClick(item: DownloadItem)
    }

    class ViewHolder(val binding: ItemDownloadingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDownloadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.title.text = item.title
        binding.author.text = item.author
        binding.hint.text = item.status
        binding.tvFormatInfo.text = item.format.format_note
        /**
         * A null progress shows as 0%.
         */
        val progress = item.progress ?: 0
        binding.progress.progress = progress
        binding.tvProgress.text = "$progress%"
        /**
         * For an empty thumb, any pending load is cancelled and the image cleared, so a reused
         * view shows no picture from an earlier item.
         */
        if (item.thumb.isNotEmpty()) Picasso.get().load(item.thumb).into(binding.imageView)
        else { Picasso.get().cancelRequest(binding.imageView); binding.imageView.setImageDrawable(null) }
        /**
         * Either paused status shows the play icon and resumes on tap; any other status shows
         * pause and pauses on tap.
         */
        val paused = item.status == Status.ActivePaused.toString() || item.status == Status.QueuedPaused.toString()
        binding.ivStartOrStop.setImageResource(if (paused) R.drawable.ayp_ic_play_36dp else R.drawable.ayp_ic_pause_36dp)
        binding.ivStartOrStop.setOnClickListener {
            if (paused) onItemClickListener?.onResumeClick(item) else onItemClickListener?.onPauseClick(item)
        }
        binding.ivDelete.setOnClickListener(UiUtilClickListener(this, item, 3))
        val card = binding.activeDownloadCardView
        card.isCheckable = true
        /**
         * Views are reused, so the checked state is set from checkedItems on every bind.
         */
        card.isChecked = checkedItems.contains(item.id)
        card.setOnClickListener(UiUtilClickListener(this, 1, card, item))
        /**
         * Returning true consumes the long press, so the tap listener does not also run.
         */
        card.setOnLongClickListener {
            checkCard(card, item.id)
            true
        }
    }

    /** Selects or unselects the card of the item. */
    fun checkCard(card: MaterialCardView, itemID: Long) {
        // The list changes together with the card, so through this path an id is added only while
        // its card is unchecked and is never added twice.
        if (card.isChecked) {
            checkedItems.remove(itemID)
        } else {
            checkedItems.add(itemID)
        }
        card.isChecked = !card.isChecked
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DownloadItem>() {
            // Same id means same row. Contents compare by equality, so any change, such as
            // progress, rebinds the row.
            override fun areItemsTheSame(oldItem: DownloadItem, newItem: DownloadItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DownloadItem, newItem: DownloadItem) = oldItem == newItem
        }
    }
}
