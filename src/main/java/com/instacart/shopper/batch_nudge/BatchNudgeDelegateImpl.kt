/*
 * Helpers for the batch nudge sheet. batchId reads the batch id from the activity's intent extras.
 * onNudgeAction hands the confirm action to a one-shot action object, which reads both
 * intentProvider and batchId back from this instance.
 */
package com.instacart.shopper.batch_nudge

import android.app.Activity
import com.instacart.shopper.api.batch.BatchNudgeInteraction
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.navigation.DefaultIntentProvider
import io.reactivex.rxjava3.core.Emitter

class BatchNudgeDelegateImpl(
    val intentProvider: DefaultIntentProvider
) {
    fun batchId(activity: Activity): Long {
        // Accepts the extra stored as a Long or as a numeric String; a missing or unparsable value
        // yields -1. For example, "42" gives 42 and "abc" gives -1.
        return activity.intent.extras?.get("batch_id").let { it as? Long } ?: activity.intent.extras?.get("batch_id").let { it as? String }?.toLongOrNull() ?: -1L
    }

    /**
     * The nudge sheet's confirm action: opens the route of the type's interaction and emits it.
     */
    fun onNudgeAction(activity: Activity, type: BatchNudgeType, emitter: Emitter<BatchNudgeInteraction>) {
        // A new action object is built and run for each call.
        BatchNudgeDelegateImplShowBatchNudgeAction(activity, this, type, emitter).invoke()
    }
}
