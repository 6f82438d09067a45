/*
 * Fills its box and centres a 144 dp grey item placeholder, with a darker grey tint, in the
 * middle. It is the default error content for zoomable network images.
 */
package com.instacart.shopper.images.fullscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec

object ErrorPlaceholderSpec : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center
        ) {
            // The size stays fixed, so in boxes smaller than 144 dp the placeholder can be larger
            // than the space it sits in.
            ContentBox(
                contentSlot = ItemPlaceholderSpec(
                    backgroundColor = ColorSpec.SystemGrayscale60,
                    tint = ColorSpec.SystemGrayscale80
                ),
                modifier = Modifier.size(144.dp),
            )
        }
    }
}
