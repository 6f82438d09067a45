/*
 * Shapes the B tile's images with one radius. The main image gets both top corners rounded. Each
 * grid image rounds a single top corner: the left one for the first and the right one for the
 * second, so together they round the same two corners as the main image.
 */
package com.instacart.design.organisms.tiles

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.design.icon.databinding.DsTileBBinding

internal class TileComponentB(
    val binding: DsTileBBinding,
    cornerRadius: Float
) : TileTypeView<Tile.B> {

    init {
        binding.image.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(AbsoluteCornerSize(cornerRadius))
            .setTopRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()

        binding.gridImage1.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
        binding.gridImage2.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
    }
}
