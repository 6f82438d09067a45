/*
 * Handles pushes that the helper classifies as chat sticky alerts and reports whether it took
 * them. For such a push it logs, picks the alert sound, shows a system notification only in the
 * background, and returns a Single that saves the alert, marks communication icons stale and then
 * emits true. Any other push emits false with no side effects.
 */
package com.instacart.shopper.delivery.push.handling

import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.core.utils.android.ext.toBundle
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_push_handlingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChatPushHandler(
    private val pushRenderer: DefaultPushRenderer,
    private val helper: PushNotificationHelper,
    private val commRepo: CommunicationRepo
) : PushHandler, DaggerGraphCallback {

    private val disposables = CompositeDisposable()

    override fun handlePush(data: Map<String, String>, inBackground: Boolean): Single<Boolean> {
        // The bundle form feeds the chat check, the log lines and the save; the raw map feeds the
        // id, the sound and the notification.
        val bundle = data.toBundle()
        val id = helper.shopperPushId(data)

        return if (helper.isChatAlert(bundle)) {

            // Use the code owner's team logger when one is set
            val team: Team? = Codeowner_sharedshopper_delivery_push_handlingimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.v("sticky alert [bg: $inBackground] [id: $id] [data: $bundle]")

            val pushSoundId = helper.parseAlertSound(data)
            val soundUri = helper.pushSoundUri(pushSoundId)

            // In the foreground no system notification is drawn; the alert is only saved.
            if (inBackground) {
                pushRenderer.showNotification(data, soundUri = soundUri)
            }

            // The notification above is shown before this chain is returned, so it appears whether
            // or not the save succeeds.
            commRepo.saveInAppStickyAlert(bundle)
                .andThen(Completable.fromAction {
                    // Wrapped in fromAction so the stale signal fires only after the save
                    // completes, not when the chain is built.
                    commRepo.notifyCommunicationIconsStale()
                })
                .doOnComplete {
                    val team: Team? = Codeowner_sharedshopper_delivery_push_handlingimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                    logger.v("in app sticky alert saved to db")
                }
                .doOnError { e ->
                    val team: Team? = Codeowner_sharedshopper_delivery_push_handlingimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                    // doOnError only logs; the error still reaches the subscriber, and true is not
                    // emitted.
                    logger.w(e, "couldn't save in app sticky alert")
                }
                .andThen(Single.just(true))
        } else {
            Single.just(false)
        }
    }

    override fun onDestroyGraph() {
        disposables.clear()
    }
}
