/*
 * Draws a drawable resource as an icon slot's content, filling the parent Box. The slot passes in
 * its content color. That color becomes a SrcIn color filter over the drawable. The drawable keeps
 * its own colors when ignoreColorFilter is set or the color is Color.Unspecified.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ResIcon(
    val resId: Int,
    val contentDescription: ResourceText?,
    val ignoreColorFilter: Boolean
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // No color filter when it is ignored or the content color is unspecified
        val icon = contentColor.takeIf { !ignoreColorFilter && it != Color.Unspecified }?.let {
            // SrcIn keeps only the drawable's alpha shape and paints it in the content color, so a
            // multicolored drawable becomes one solid tint.
            BlendModeColorFilter(it, BlendMode.SrcIn)
        }
        // Fit scales the drawable into the Box while keeping its aspect ratio, and the alignment
        // centers it.
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription?.stringValue(),
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = icon,
        )
    }
}
