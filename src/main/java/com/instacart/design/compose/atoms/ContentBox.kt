package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

@Composable
fun ContentBox(
    contentSlot: ContentSlot,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    Box(modifier, contentAlignment = alignment) {
        // Content is a BoxScope extension, so both the Box scope and the slot receiver are needed
        // to call it.
        with(contentSlot) { Content() }
    }
}
