/*
 * Records which replacement-batch notification was clicked, so that AddonPushHandler can skip
 * presenting that add-on in-app. A click is stored only when the intent has extras that the helper
 * marks as a replacement batch and a non-null push id extra.
 */
package com.instacart.shopper.addons

import android.content.Intent
import com.instacart.shopper.notification.NotificationClickSideEffect
import com.instacart.shopper.notification.PushNotificationHelper
import com.jakewharton.rxrelay3.BehaviorRelay

class AddonNotificationClickHandler(
    private val helper: PushNotificationHelper,
) : NotificationClickSideEffect, AddonNotificationClickRepo {

    /**
     * One relay serves both as the click sink here and as the repository's replaying stream.
     */
    private val relay = BehaviorRelay.create<String>()

    override val latestClickedPushId: BehaviorRelay<String> = relay

    override fun onClick(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null && helper.isReplacementBatch(bundle)) {
            val pushId = intent.getStringExtra("instacart_push_id")
            if (pushId != null) {
                relay.accept(pushId)
            }
        }
    }
}
