/*
 * Binds each suggested video to a grid card and sends taps straight to the hosting video screen.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK. Rows call VideoDetailActivity methods
 * directly, because OnItemClickListener declares no methods.
 */
package com.ixriro.iflydownandroid.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.databinding.HomeResultItem3Binding
import com.ixriro.iflydownandroid.ui.video.VideoDetailActivity
import com.squareup.picasso.Picasso

/**
 * The up-next grid of the video screen: a tap plays the video there, the download mark opens its
 * download sheet.
 */
class HomeResultAdapter(
    val onItemClickListener: OnItemClickListener,
    val activity: Activity
) : ListAdapter<ResultItem, HomeResultAdapter.ViewHolder>(DIFF_CALLBACK) {

    /** The screen that shows the grid (VideoDetailActivity); the rows call it back. */
    interface OnItemClickListener

    /**
     * Holds the generated binding, so onBindViewHolder reaches the views without looking them up.
     */
    class ViewHolder(val binding: HomeResultItem3Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HomeResultItem3Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.resultTitle.text = item.title
        binding.author.text = item.author
        binding.duration.text = item.duration
        /**
         * With no thumbnail, any pending Picasso load for this recycled view is cancelled and the
         * image is cleared, so the picture of another video can't appear in this row.
         */
        if (item.thumb.isNotEmpty()) Picasso.get().load(item.thumb).into(binding.resultImageView)
        else {
            Picasso.get().cancelRequest(binding.resultImageView)
            binding.resultImageView.setImageDrawable(null)
        }
        /**
         * The listener is cast to VideoDetailActivity. If the adapter was built with any other
         * listener, the cast gives null, and tapping the card or the download mark does nothing.
         */
        val screen = onItemClickListener as? VideoDetailActivity
        binding.cardView.setOnClickListener { screen?.playVideo(item, false) }
        binding.downloadVideo.setOnClickListener { screen?.buildShowDownloadSheet(item, DownloadViewModel.Type.video) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ResultItem>() {
            // Results are matched by URL, so two results with the same URL count as the same row.
            override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem.url == newItem.url
            // Uses ResultItem's equals to decide whether a row must be rebound.
            override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem == newItem
        }
    }
}
