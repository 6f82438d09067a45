/*
 * Binds a section header row by writing the adapter item's string into the header text view.
 */
package com.instacart.shopper.util.adapter

import android.view.View
import com.telvaren.fulfillment_utils.R
import com.telvaren.fulfillment_utils.databinding.PickingSectionHeaderBinding

class ISSectionHeaderViewHolder(view: View) : ISBaseViewHolder(view) {

    companion object {
        val LAYOUT_ID = R.layout.picking_section_header
    }

    private val binding: PickingSectionHeaderBinding = PickingSectionHeaderBinding.bind(view)

    override fun setAdapterItem(item: ISBaseAdapterItem) {
        // This throws ClassCastException for any item that is not an ISSectionHeaderAdapterItem.
        val item = item as ISSectionHeaderAdapterItem
        binding.tvHeader.text = item.data
    }
}
