package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A composable slot whose content is placed as part of a column.
 */
fun interface ColumnContentSlot {
    /**
     * Empty companion object lets extensions be declared on ColumnContentSlot.Companion.
     */
    companion object
    /**
     * As a fun interface, a composable lambda can implement it directly.
     */
    @Composable
    fun ColumnScope.Content()
}
