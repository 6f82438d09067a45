/*
 * Handles the alarm's "batch_nudge" broadcast: it reads the batch id and nudge type from the
 * extras and, when the type matches a BatchNudgeType name, enqueues a pull nudge and blocks until
 * the enqueue completes.
 */
package com.instacart.shopper.batch_nudge.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.instacart.shopper.batch_nudge.BatchNudgeComponent
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.scopes.ComponentHolder

class BatchNudgeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "batch_nudge") {
            return
        }

        // The id may come as a Long or a numeric String; anything else becomes -1.
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val type = intent.getStringExtra("shoppers_push_type") ?: return

        BatchNudgeType.values()
            .find { it.name == type }
            ?.also {
                ComponentHolder.requireComponent(BatchNudgeComponent.Parent::class.java)
                    .batchNudgeWorkerApi()
                    .enqueuePullNudge(batchId, it, null)
                    .blockingAwait()
            }
    }
}
