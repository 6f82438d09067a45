/*
 * Merges several column slots into one slot that can stand wherever a single slot is expected.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

data class CompoundColumnSlot(val columnContent: ArrayList<ColumnContentSlot>) : ColumnContentSlot {
    @Composable
    override fun ColumnScope.Content() {
        // Draws each child in list order into the same ColumnScope; an empty list draws nothing.
        columnContent.forEach {
            with(it) { Content() }
        }
    }
}
