/*
 * A ListAdapter that inflates the same tile layout for every item and passes each Tile to its
 * TileView's setConfiguration, with diffing done by the callback the caller supplies.
 */
package com.instacart.design.organisms.tiles

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.instacart.design.icon.R

internal class TileAdapter(diffCallback: DiffUtil.ItemCallback<Tile>) :
    ListAdapter<Tile, TileAdapter.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tile = getItem(position)
        holder.tileView.setConfiguration(tile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.ds_tile, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a TileView; any other root type fails this cast with
        // ClassCastException.
        val view = rootView as TileView
        view.setInHorizontalScrollView(false)
        return ViewHolder(view)
    }

    internal class ViewHolder(val tileView: TileView) : RecyclerView.ViewHolder(tileView)
}
