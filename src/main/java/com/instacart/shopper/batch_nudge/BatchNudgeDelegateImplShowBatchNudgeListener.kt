/*
 * A Boolean callback that emits CLOSE on every call and ignores the value it receives.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.api.batch.BatchNudgeInteraction
import io.reactivex.rxjava3.core.Emitter

internal class BatchNudgeDelegateImplShowBatchNudgeListener(
    private val emitter: Emitter<BatchNudgeInteraction>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        emitter.onNext(BatchNudgeInteraction.CLOSE)
    }
}
