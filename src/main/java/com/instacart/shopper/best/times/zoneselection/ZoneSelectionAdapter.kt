/*
 * A RecyclerView adapter that draws a ZoneSelectionItem list in four row kinds. getItemViewType
 * maps each item class to a constant, and onCreateViewHolder uses that constant to pick a layout
 * and holder. Each holder fills itself in bind. Taps on available zones leave the adapter through
 * clickRelay as SelectedZone events.
 */
package com.instacart.shopper.best.times.zoneselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.best.times.impl.R
import com.instacart.shopper.core.utils.android.ISSimpleDiffAdapter
import com.jakewharton.rxrelay3.PublishRelay

class ZoneSelectionAdapter : ISSimpleDiffAdapter<ZoneSelectionItem, RecyclerView.ViewHolder>() {

    /**
     * Only one click kind exists, and it carries the tapped zone's id.
     */
    sealed class ClickEvent {
        data class SelectedZone(
            val zoneId: Long
        ) : ClickEvent()
    }

    /**
     * PublishRelay sends only to current subscribers and never terminates, so taps made before
     * anyone subscribes are lost.
     */
    val clickRelay = PublishRelay.create<ClickEvent>()

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new item subtype must be given a type here and a
        // holder below.
        return when (getItem(position) as ZoneSelectionItem) {
            is ZoneSelectionItem.Header -> TYPE_HEADER
            is ZoneSelectionItem.AvailableZone -> TYPE_AVAILABLE
            is ZoneSelectionItem.UnavailableText -> TYPE_UNAVAILABLE_TEXT
            is ZoneSelectionItem.UnavailableZone -> TYPE_UNAVAILABLE_ZONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each constant returned by getItemViewType needs a branch here. Any other value throws.
        return when (viewType) {
            TYPE_HEADER -> ZoneSelectionHeaderVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.is_item_zone_selection_header, parent, false
                )
            )
            // The relay's accept becomes the row's click handler, so each tap is pushed straight
            // into clickRelay.
            TYPE_AVAILABLE -> ZoneSelectionAvailableVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.is_item_zone_selection_available, parent, false
                ),
                clickRelay::accept
            )
            TYPE_UNAVAILABLE_TEXT -> ZoneSelectionUnavailableTextVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.is_item_zone_selection_unavailable_text, parent, false
                )
            )
            TYPE_UNAVAILABLE_ZONE -> ZoneSelectionUnavailableZoneVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.is_item_zone_selection_unavailable, parent, false
                )
            )
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    /**
     * Every holder created above must extend ZoneSelectionViewHolder for this cast and bind to
     * work.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZoneSelectionViewHolder).bind(getItem(position) as ZoneSelectionItem)
    }

    /**
     * The values only need to be distinct, since they are compared only within this class.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_AVAILABLE = 2
        private const val TYPE_UNAVAILABLE_TEXT = 3
        private const val TYPE_UNAVAILABLE_ZONE = 4
    }
}
