/*
 * Shows photo file paths as thumbnails in a RecyclerView, plus one empty slot for the next shot
 * until maxPhotos cells exist. Each cell is decoded to a square of the ds_camera_thumb dimension,
 * and items holds a mutable copy of the given list.
 */
package com.instacart.design.organisms.camera

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.camera.R
import kotlin.math.min

class MultiShotCarouselAdapter(
    val maxPhotos: Int,
    items: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = items.toMutableList()

    /**
     * With maxPhotos 3, two items give three cells and three items also give three, so the empty
     * slot goes away once the limit is reached.
     */
    override fun getItemCount(): Int {
        // One slot more than the current items, capped at maxPhotos
        return min(items.size + 1, maxPhotos)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MultiShotViewHolder
        val filePath = items.getOrNull(position)
        val context = viewHolder.itemView.context

        // Create thumbnails for a totalSize of "ds_camera_thumb"
        val sizePx = context.resources.getDimensionPixelSize(R.dimen.ds_camera_thumb)

        if (filePath != null) {
            val bitmap = decodeReducedBitmap(context, sizePx, sizePx, filePath)
            viewHolder.thumbnail?.setImageBitmap(bitmap)
        } else {
            // A recycled holder may still show an older bitmap, so the empty slot is cleared
            // explicitly.
            viewHolder.thumbnail?.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.ds_internal_camera_thumb,
            parent,
            false
        )
        return MultiShotViewHolder(itemView)
    }
}
