/*
 * Adds a click modifier whose ripple and touch area sit inside a padding inset and are clipped to
 * 12dp rounded corners.
 */
package com.instacart.shopper.ids.compose.clickable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.foundation.click.clickable
import com.instacart.design.compose.foundation.ripple

val CornerSize = CornerSize(12.dp)

val Padding = PaddingValues(4.dp)

/**
 * Padding comes before clip and clickable, so with the default 4dp the clip and ripple cover the
 * element shrunk by 4dp per side; the outer graphics layer gets the same shape but does not clip.
 */
fun Modifier.paddedClickable(
    padding: PaddingValues = Padding,
    onClick: () -> Unit,
) = this.graphicsLayer(
    shape = RoundedCornerShape(CornerSize, CornerSize, CornerSize, CornerSize),
    clip = false,
)
    .padding(padding)
    .clip(RoundedCornerShape(CornerSize, CornerSize, CornerSize, CornerSize))
    .clickable(
        indication = ripple(),
        onClick = onClick,
    )
