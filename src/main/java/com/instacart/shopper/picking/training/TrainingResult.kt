/*
 * Outcomes of training work: a sheet delegate, possibly null, or a TrainingEffect.
 */
package com.instacart.shopper.picking.training

sealed class TrainingResult {
    data class ModalSheet(val sheetDelegate: ItemLocationBottomSheetDelegate?) : TrainingResult()
    data class EffectResult(val effect: TrainingEffect) : TrainingResult()
}
