/*
 * Host callbacks: toggle bottom navigation visibility, close batch selection.
 */
package com.instacart.shopper.api.lfw

interface BatchSelectionHost {
    fun updateBottomNavVisibility(isVisible : Boolean)
    fun closeBatchSelection(shouldClearIncomingBatch: Boolean)
}
