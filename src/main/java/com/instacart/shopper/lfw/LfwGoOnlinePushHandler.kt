/*
 * Handles LFW Go Online pushes. Pushes that do not match return false at once, while matching ones
 * start a heartbeat through LfwGoOnlineRepo in the background and return the skip filter's
 * decision. Heartbeat subscriptions are kept until the Dagger graph is destroyed.
 */
package com.instacart.shopper.lfw

import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_lfw_pushimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class LfwGoOnlinePushHandler(
        private val helper: PushNotificationHelper,
        private val lfwGoOnlineRepo: LfwGoOnlineRepo,
        private val lfwScreenPushSkipFilter: LfwShowPushFilterImpl,
) : PushHandler, DaggerGraphCallback {

    private val heartbeatDisposable = CompositeDisposable()

    override fun handlePush(pushData: Map<String, String>, isForground: Boolean): Single<Boolean> {

        if (!helper.isLfwGoOnline(pushData)) {
            return Single.just(false)
        }

        // Fire-and-forget: the heartbeat runs on the io scheduler and is not awaited, so the
        // returned Single does not reflect its outcome; errors are only logged as warnings.
        lfwGoOnlineRepo.executeHeartbeat(Source.PushNotification)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = { throwable ->
                            val team = Codeowner_sharedshopper_lfw_pushimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.w(throwable, "Error with lfwGoOnlineRepo heartbeat")
                        },
                        onComplete = {
                            val team = Codeowner_sharedshopper_lfw_pushimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.d("Executing lfwGoOnlineRepo heartbeat")
                        }
                )
                .addTo(heartbeatDisposable)

        // Decided from pushData alone, whether or not the heartbeat succeeds.
        return Single.just(lfwScreenPushSkipFilter.shouldSkipLfwPush(pushData))
    }

    override fun onDestroyGraph() {
        // Disposes any heartbeat still running, which cancels it; clear() lets the handler keep
        // adding later ones.
        heartbeatDisposable.clear()
    }
}
