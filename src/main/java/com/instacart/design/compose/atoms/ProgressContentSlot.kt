package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Content drawn for a collapse progress, from 0 (expanded) to 1 (collapsed).
 */
interface ProgressContentSlot {
    @Composable
    fun BoxScope.Content(progress: Float)
}
