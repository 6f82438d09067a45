/*
 * Closed set of training inputs: an education check, an orientation check, or bottom-sheet
 * dismissal.
 */
package com.instacart.shopper.picking.training

sealed class TrainingEvent {
    data class CheckEducation(val batchId: Long) : TrainingEvent()
    data class CheckOrientations(val batchId: Long, val deliveryId: Long) : TrainingEvent()
    object DismissBottomSheet : TrainingEvent()
}
