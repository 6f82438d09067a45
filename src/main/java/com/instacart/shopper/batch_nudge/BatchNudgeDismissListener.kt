/*
 * Bridges dialog dismissal into the nudge interaction stream: each dismiss emits CLOSE, whatever
 * dialog is passed, including null.
 */
package com.instacart.shopper.batch_nudge

import android.content.DialogInterface
import com.instacart.shopper.api.batch.BatchNudgeInteraction
import io.reactivex.rxjava3.core.ObservableEmitter

class BatchNudgeDismissListener(
    val emitter: ObservableEmitter<BatchNudgeInteraction>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        emitter.onNext(BatchNudgeInteraction.CLOSE)
    }
}
