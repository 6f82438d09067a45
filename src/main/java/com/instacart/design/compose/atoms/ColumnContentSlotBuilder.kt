/*
 * Collects column slots in a mutable list, the shape CompoundColumnSlot takes.
 */
package com.instacart.design.compose.atoms

class ColumnContentSlotBuilder {
    @JvmField
    val columnContent = ArrayList<ColumnContentSlot>()
}
