/*
 * Shows each DownloadItemSimple of a diffed list as a card with its title, a retry button and a
 * delete icon. Both clicks go to UiUtilClickListener, which gets this adapter and the item.
 */
package com.ixriro.iflydownandroid.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItemSimple
import com.ixriro.iflydownandroid.databinding.DownloadCardBinding
import com.ixriro.iflydownandroid.util.UiUtilClickListener

/**
 * A list of downloads by title (the failed ones): the action button retries, the cross deletes
 * after asking.
 */
class GenericDownloadAdapter(
    var onItemClickListener: OnItemClickListener?,
    val activity: Activity
) : ListAdapter<DownloadItemSimple, GenericDownloadAdapter.ViewHolder>(DIFF_CALLBACK) {

    interface OnItemClickListener {
        fun onActionButtonClick(itemID: Long)
    }

    class ViewHolder(val binding: DownloadCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DownloadCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Listeners are set again on each bind because a holder is reused for other items.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        holder.binding.actionButton.text = activity.getString(R.string.retry)
        holder.binding.actionButton.setOnClickListener(UiUtilClickListener(this, item, 4))
        holder.binding.ivDelete.setOnClickListener(UiUtilClickListener(this, 3, holder, item))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DownloadItemSimple>() {
            // Same id means same row; a row rebinds only when the new item is not equal to the old
            // one.
            override fun areItemsTheSame(oldItem: DownloadItemSimple, newItem: DownloadItemSimple) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DownloadItemSimple, newItem: DownloadItemSimple) = oldItem == newItem
        }
    }
}
