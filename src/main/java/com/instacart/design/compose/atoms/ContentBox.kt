package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

/**
 * content, spec and image are the slot, and contentAlignment the alignment, under the names most
 * callers give them; with no slot at all the box stays empty.
 */
@Composable
fun ContentBox(
    contentSlot: ContentSlot? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    content: ContentSlot? = null,
    spec: ContentSlot? = null,
    image: ContentSlot? = null,
    contentAlignment: Alignment? = null,
) {
    Box(modifier, contentAlignment = contentAlignment ?: alignment) {
        // Content is a BoxScope extension, so both the Box scope and the slot receiver are needed
        // to call it.
        (contentSlot ?: content ?: spec ?: image)?.let { slot -> with(slot) { Content() } }
    }
}
