/*
 * Defines view-model results: the finish effect, an error whose cause may be null, or loaded
 * screen content.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.shopper.mvi.MviResult

sealed class SequentialBatchesIntroResult: MviResult() {
    data class Effect(val effect: SequentialBatchesIntroEffect.FinishActivity) : SequentialBatchesIntroResult()
    data class Error(val throwable: Throwable?) : SequentialBatchesIntroResult()
    data class ScreenLoad(val content: Content) : SequentialBatchesIntroResult()
}
