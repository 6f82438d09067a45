/*
 * Defines one-off effects; FinishActivity makes the activity call finish().
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.shopper.mvi.MviEffect

sealed class SequentialBatchesIntroEffect(): MviEffect()  {
    data object FinishActivity : SequentialBatchesIntroEffect()
}
