/*
 * Shows a row's image content clipped to a 4dp rounded square, sized by whether it sits at the
 * leading or trailing end of the row.
 */
package com.instacart.design.compose.molecules.rows.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec

internal val ImageSize = 48.dp
internal val ImageSizeTrailing = 40.dp

internal val ImageShape = RoundedCornerShape(4.dp)

@Composable
internal fun RowImage(
    option: RowImageSpec,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    type: RowImageType = RowImageType.Leading,
) {
    // For example, a Leading image is 48dp square and a Trailing one 40dp.
    val iconSize = when (type) {
        RowImageType.Leading -> ImageSize
        RowImageType.Trailing -> ImageSizeTrailing
    }
    // When disabled, the image is drawn at 30% opacity; the caller's modifier stays first in the
    // chain, ahead of the alpha, the clip and the size.
    ContentBox(
        modifier = modifier.run { if (enabled) this else this.alpha(0.3f) }
            .clip(ImageShape)
            .size(iconSize),
        contentSlot = option.image
    )
}
