/*
 * Binds each finished download to a history card and forwards card taps and long presses to the
 * screen's OnItemClickListener. ListAdapter diffs each new list with DIFF_CALLBACK and calls
 * onBindViewHolder only for rows that are new or changed. The click listeners are set again on
 * every bind, so each one holds the item of its current row.
 */
package com.ixriro.iflydownandroid.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.databinding.HistoryCard2Binding
import com.ixriro.iflydownandroid.util.FileUtil
import com.ixriro.iflydownandroid.util.UiUtilClickListener
import com.squareup.picasso.Picasso
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The finished downloads: title, author, size, date and type. A tap opens the file, a long press
 * its details sheet, the cross deletes it after asking.
 */
class HistoryAdapter(
    var onItemClickListener: OnItemClickListener?,
    val activity: Activity
) : ListAdapter<HistoryItem, HistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Callbacks the screen provides. Both card callbacks get the whole item rather than a
     * position. Cards reach them only when onItemClickListener is not null.
     */
    interface OnItemClickListener {
        fun onDelete(position: Int)
        fun onCardClick(item: HistoryItem)
        fun onCardLongClick(item: HistoryItem)
    }

    class ViewHolder(val binding: HistoryCard2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HistoryCard2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.downloadsTitle.text = item.title
        binding.downloadsInfoBottom.text = item.author
        binding.duration.text = item.duration
        val file = File(item.downloadPath)
        /**
         * Uses the file's real length when the file is still at downloadPath, and otherwise the
         * size yt-dlp reported in the format.
         */
        binding.downloadsInfoSize.text = FileUtil.convertFileSize(if (file.exists()) file.length() else item.format.filesize)
        /**
         * time is stored in seconds, and Date expects milliseconds. For example, 60 becomes 60,000
         * ms. The format follows the device locale.
         */
        binding.downloadsInfoTime.text = DateFormat.getDateTimeInstance().format(Date(item.time * 1000))
        binding.downloadType.setImageResource(
            if (item.type == DownloadViewModel.Type.audio) R.drawable.ic_music_downloaded else R.drawable.ic_video_downloaded
        )
        /**
         * Rows are recycled. With no thumbnail, any Picasso load still pending for this view is
         * cancelled and the image is cleared, so an earlier row's picture can't show up here.
         */
        if (item.thumb.isNotEmpty()) Picasso.get().load(item.thumb).into(binding.downloadsImageView)
        else {
            Picasso.get().cancelRequest(binding.downloadsImageView)
            binding.downloadsImageView.setImageDrawable(null)
        }
        /**
         * The delete cross gets the adapter and this holder, so the listener can work out the
         * row's current position.
         */
        binding.ivDelete.setOnClickListener(UiUtilClickListener(this, holder, 5))
        binding.cardView.setOnClickListener { onItemClickListener?.onCardClick(item) }
        /**
         * Returning true consumes the long press, so a normal click does not fire after it.
         */
        binding.cardView.setOnLongClickListener {
            onItemClickListener?.onCardLongClick(item)
            true
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryItem>() {
            // Rows with the same id are the same download, even when their fields change.
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem.id == newItem.id
            // Uses HistoryItem's equals, so any change to a field rebinds the row.
            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
        }
    }
}
