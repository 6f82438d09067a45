/*
 * Draws a retailer logo in a rounded-rectangle frame. The spec overload unpacks RetailerAvatarSpec
 * into the parameter overload. That overload sizes the Box from RetailerAvatarSize, draws an
 * optional overlay stroke and a background in the size's shape, and centres the logo as a square
 * ContentBox. RetailerShape and RetailerShapeSmall give 8dp and 4dp corner shapes.
 */
package com.instacart.design.compose.atoms.images

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.OverlayStrokeColor
import com.instacart.design.compose.atoms.colors.SystemStrokeWidth
import com.instacart.design.compose.atoms.images.internal.AvatarBorderWidth
import com.instacart.design.compose.atoms.images.spec.RetailerAvatarSpec

/**
 * Copies logo, background and hasStroke from the spec, so the defaults of the parameter overload
 * never apply here.
 */
@Composable
fun RetailerAvatar(spec: RetailerAvatarSpec, size: RetailerAvatarSize, modifier: Modifier = Modifier) {
    RetailerAvatar(
        logo = spec.logo,
        modifier = modifier,
        size = size,
        background = spec.background,
        hasStroke = spec.hasStroke
    )
}

@Composable
fun RetailerAvatar(
    logo: ContentSlot,
    modifier: Modifier = Modifier,
    background: ColorSpec = ColorSpec.SystemGrayscale00,
    hasStroke: Boolean = true,
    size: RetailerAvatarSize
) {
    // The ratio is 1 (square) for ExtraSmall and 4/3 for every other size, so a width of 40 pairs
    // with a height of 30.
    val aspectRatio = if (size == RetailerAvatarSize.ExtraSmall) 1f else 4f / 3f

    // The border and the background share this shape, so the stroke follows the same rounded
    // corners. No clip is applied.
    val shape = size.shape

    Box(
        modifier = modifier
            .requiredSize(width = size.width, height = size.height)
            .aspectRatio(ratio = aspectRatio, matchHeightConstraintsFirst = false)
            .run {
                if (hasStroke) {
                    then(
                        Modifier.border(
                            width = SystemStrokeWidth,
                            color = OverlayStrokeColor,
                            shape = shape
                        )
                    )
                } else {
                    this
                }
            }
            .background(
                background.value(),
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical padding keeps the logo off the top and bottom edges. aspectRatio(1f, true) then
        // fits a square to the height first. In a 40×30 box with padding p, the logo is a (30−2p)
        // square centred horizontally.
        ContentBox(
            logo,
            modifier = Modifier
                .padding(vertical = AvatarBorderWidth)
                .fillMaxSize()
                .aspectRatio(1f, true)
                .align(Alignment.Center)
        )
    }
}

/**
 * An 8dp rounded-corner shape.
 */
val RetailerShape = RoundedCornerShape(8.dp)

/**
 * A 4dp rounded-corner shape, half the radius of RetailerShape.
 */
val RetailerShapeSmall = RoundedCornerShape(4.dp)
