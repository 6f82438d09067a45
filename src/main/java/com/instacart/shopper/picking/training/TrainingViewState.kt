/*
 * Holds the current bottom-sheet delegate; EMPTY and the default both leave it null.
 */
package com.instacart.shopper.picking.training

data class TrainingViewState(val sheetDelegate: ItemLocationBottomSheetDelegate? = null) {
    companion object {
        val EMPTY = TrainingViewState(null)
    }
}
