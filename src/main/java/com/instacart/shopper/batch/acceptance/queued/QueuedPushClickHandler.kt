/*
 * Records the push id of each clicked queued-batch notification in a BehaviorRelay, which replays
 * the latest id to new subscribers of latestClickedPushId. Clicks with no extras, on pushes that
 * are not queued batches, or without an instacart_push_id string are dropped.
 */
package com.instacart.shopper.batch.acceptance.queued

import android.content.Intent
import com.instacart.shopper.notification.NotificationClickSideEffect
import com.instacart.shopper.notification.PushNotificationHelper
import com.jakewharton.rxrelay3.BehaviorRelay

class QueuedPushClickHandler(
    private val helper: PushNotificationHelper
) : NotificationClickSideEffect, QueuedNotificationClickRepo {
    private val relay: BehaviorRelay<String> = BehaviorRelay.create()
    override val latestClickedPushId: BehaviorRelay<String> = relay

    override fun onClick(intent: Intent) {
        intent.extras?.let { extras ->
            if (helper.isQueuedBatch(extras)) {
                intent.getStringExtra("instacart_push_id")?.let {
                    relay.accept(it)
                }
            }
        }
    }
}
