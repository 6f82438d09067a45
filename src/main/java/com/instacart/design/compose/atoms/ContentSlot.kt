package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * A composable slot whose content is placed inside a Box.
 */
fun interface ContentSlot {
    /**
     * Empty companion object lets extensions be declared on ContentSlot.Companion.
     */
    companion object

    @Composable
    fun BoxScope.Content()
}
