/*
 * Rounds only the top-right and bottom-right corners of the bound image with the given radius; the
 * left corners keep the builder's default and stay square.
 */
package com.instacart.design.organisms.tiles

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.design.icon.databinding.DsTileABinding

internal class TileComponentA(
    val binding: DsTileABinding,
    cornerRadius: Float
) : TileTypeView<Tile.A> {

    init {
        binding.image.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .setBottomRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
    }
}
