package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.ProgressContentSlot

// Adapts a plain content slot to a progress slot by ignoring the progress value
class ProgressContentSlotFromContentSlot(
    private val contentSlot: ContentSlot
) : ProgressContentSlot {

    @Composable
    override fun BoxScope.Content(progress: Float) {
        // The BoxScope receiver stays in scope, so the slot's content is still placed inside the
        // caller's Box.
        with(contentSlot) { Content() }
    }
}
