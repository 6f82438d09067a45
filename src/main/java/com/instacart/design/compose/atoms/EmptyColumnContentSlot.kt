/*
 * A single shared column slot that draws nothing, for places needing some slot.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EmptyColumnContentSlot : ColumnContentSlot {
    @Composable
    override fun ColumnScope.Content() {
    }
}
