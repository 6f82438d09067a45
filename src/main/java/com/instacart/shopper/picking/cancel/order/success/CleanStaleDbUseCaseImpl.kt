/*
 * Wraps the posting of a push-notification nuke event, with an empty ISErrorContent and the
 * "CleanStaleDB" tag, in a Completable.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class CleanStaleDbUseCaseImpl @Inject constructor(
    private val pushNotificationHelper: PushNotificationHelper,
) {

    /**
     * fromAction defers the post until subscription, so nothing is posted unless the caller
     * subscribes.
     */
    operator fun invoke(): Completable = Completable.fromAction {
        pushNotificationHelper.postNukeEvent(ISErrorContent(), "CleanStaleDB")
    }
}
