/*
 * Handles pushes that replace one batch with another, and reports false for any push lacking
 * either batch id. For a replacement, it races the app reaching the foreground against this push's
 * notification being clicked. If the foreground wins, it cancels the notification and hands the
 * ids and expiry to AddonForegroundPresenter; if the click wins, it does nothing more. If the app
 * is in the background when the push arrives, it also shows a notification carrying the batch
 * acceptance route and plays the push sound. The race subscriptions stay in effectDisposable until
 * the dependency graph is destroyed.
 */
package com.instacart.shopper.addons

import com.instacart.shopper.batch.acceptance.push_sound.BatchAcceptancePushSoundHandlerImpl
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.core.utils.android.ext.toBundle
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class AddonPushHandler(
    private val appLifecycle: AppLifecycle,
    private val pushSoundHandler: BatchAcceptancePushSoundHandlerImpl,
    private val pushRenderer: DefaultPushRenderer,
    private val helper: PushNotificationHelper,
    private val addonForegroundPresenter: AddonForegroundPresenter,
    private val addonLifecycleEffects: AddonLifecycleEffectsImpl,
) : PushHandler, DaggerGraphCallback {

    private val effectDisposable = CompositeDisposable()

    override fun handlePush(data: Map<String, String>, userVisible: Boolean): Single<Boolean> {
        val bundle = data.toBundle()
        val routeId = helper.parseBatchReplacementId(bundle)
        val batchId = helper.parseReplacedBatchId(bundle)
        if (routeId == null || batchId == null) {
            return Single.just(false) // We only want to handle this for replacements
        }
        // The notification id is the replaced batch id narrowed to Int, which keeps the low 32
        // bits, so 4294967297 becomes 1. The 0 fallback cannot occur, because a null id already
        // returned above.
        val notificationId = helper.parseReplacedBatchId(bundle)?.toInt() ?: 0

        val pushId = helper.shopperPushId(data)
        // Race between the app coming to the foreground and the notification being clicked;
        // whichever fires first decides whether the add-on is rendered or ignored.
        val foregroundEffect = addonLifecycleEffects.appLifecycle.isForeground()
            .filter { it } // We only want to react to foreground
            .take(1)
            .map { AddonLifecycleEffects.Effect.Render }
        // As a BehaviorRelay, this replays the latest click on subscribe, so a click on this push
        // recorded earlier still wins, while a latest click for another push is filtered out.
        val clickEffect = addonLifecycleEffects.addonNotificationClickRepo.latestClickedPushId
            .filter { it == pushId }
            .take(1)
            .map { AddonLifecycleEffects.Effect.Ignore }
        val team = Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // ambWith keeps whichever source emits first and disposes the other.
        foregroundEffect.ambWith(clickEffect)
            .flatMapCompletable {
                when (it) {
                    AddonLifecycleEffects.Effect.Ignore -> Completable.complete()
                    AddonLifecycleEffects.Effect.Render -> {
                        // Removes the background notification, using the same id it is posted
                        // under below, before presenting in-app.
                        pushRenderer.cancelNotification(notificationId)
                        // getValue throws when expires_at is absent. Inside flatMapCompletable
                        // that throw becomes an error logged as a warning, and nothing is
                        // presented.
                        addonForegroundPresenter
                            .present(
                                routeId,
                                batchId,
                                data.getValue("expires_at")
                            )
                    }
                }
            }
            .subscribeBy(
                onError = logger::w,
            )
            .addTo(effectDisposable)

        // If we're not in the foreground, render the notification
        if (!appLifecycle.isForegroundSync()) {
            // Copies the payload so the url can be added without touching the caller's map. The
            // url carries the batch acceptance route tagged as an add-on event.
            val mutableData = LinkedHashMap(data).also {
                val event = Route.BatchAcceptanceRoute.EventSource.ADDON
                it.put("url", Route.BatchAcceptanceRoute(routeId, null, event).routeUri)
            }
            pushRenderer.showNotification(mutableData, null, 0, notificationId, null, null, null)
            pushSoundHandler.playSound(mutableData)
        }
        return Single.just(true)
    }

    override fun onDestroyGraph() {
        // clear disposes every pending race but leaves the container usable for later pushes.
        effectDisposable.clear()
    }
}
