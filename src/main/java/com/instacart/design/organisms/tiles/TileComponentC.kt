/*
 * Gives the C tile's image container a rounded-rectangle background using the 8pt brand radius and
 * the background color; nothing changes until applyImageBackground is called.
 */
package com.instacart.design.organisms.tiles

import androidx.core.content.ContextCompat

import com.instacart.design.R
import com.instacart.design.icon.databinding.DsTileCBinding
import com.instacart.design.internal.Utils

internal class TileComponentC(val binding: DsTileCBinding) : TileTypeView<Tile.C> {

    val context = binding.root.context

    fun applyImageBackground() {
        binding.imageContainer.background =
            Utils.roundRectDrawable(
                context.resources.getDimension(R.dimen.ds_brand_radius_8pt),
                ContextCompat.getColor(context, R.color.ds_background)
            )
    }
}
