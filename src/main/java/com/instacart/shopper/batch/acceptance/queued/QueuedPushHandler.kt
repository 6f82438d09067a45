/*
 * Handles an incoming push whose data marks it as a queued batch with both a queued and a current
 * batch id; it returns true for such a push and false for any other. Unless the push disables
 * screen takeover, it subscribes a one-shot effect stream: Render cancels the notification and
 * presents the batch in the app, and Ignore does nothing. Separately, when takeover is disabled or
 * the app is in the background, it posts a notification with Accept and Decline broadcast actions
 * and plays a sound. Effect subscriptions live in effectDisposable until onDestroyGraph clears
 * them.
 */
package com.instacart.shopper.batch.acceptance.queued

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.instacart.shopper.batch.acceptance.push.handling.queued.impl.R
import com.instacart.shopper.batch.acceptance.push_sound.BatchAcceptancePushSoundHandlerImpl
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class QueuedPushHandler(
    private val appLifecycle: AppLifecycle,
    private val pushSoundHandler: BatchAcceptancePushSoundHandlerImpl,
    private val pushRenderer: DefaultPushRenderer,
    private val pushHelper: PushNotificationHelper,
    private val queuedBatchForegroundPresenter: QueuedBatchForegroundPresenter,
    private val queuedLifecycleEffects: QueuedPushLifecycleEffectsImpl,
    private val queuedPushActionFactory: QueuedActionFactoryImpl,
) : PushHandler, DaggerGraphCallback {
    /**
     * Holds every pending effect subscription across pushes; it is cleared rather than disposed,
     * so it stays usable for later additions.
     */
    private val effectDisposable: CompositeDisposable = CompositeDisposable()
    override fun handlePush(
        data: Map<String, String>,
        appInBackground: Boolean,
    ): Single<Boolean> {
        val pushData = BundleExt.toBundle(data)
        val queuedBatchId = pushHelper.parseQueuedBatchId(pushData)
        val currentBatchId = pushHelper.parseCurrentBatchIdInQueued(pushData)
        // All three conditions must hold; otherwise the push falls through to the false result at
        // the end with no side effects.
        if (pushHelper.isQueuedBatch(pushData) && queuedBatchId != null && currentBatchId != null) {
            val queuedBatchId = requireNotNull(queuedBatchId).toLong()
            val currentBatchId = requireNotNull(currentBatchId).toLong()
            // The notification id is the low 32 bits of the batch id: 12345 stays 12345, while
            // 4294967297 becomes 1. The same id is used to cancel the notification on Render and
            // as the PendingIntent request code.
            val notificationId = queuedBatchId.toInt()
            val disableScreenTakeover = pushHelper.disableScreenTakeover(pushData)

            if (!disableScreenTakeover) {
                // Compared against clicked push ids so that only a click on this push's
                // notification yields Ignore. Because the click relay replays its latest value, an
                // earlier click already recorded with this id gives Ignore at once.
                val pushId = pushHelper.shopperPushId(data)
                val foregroundEffect: Observable<QueuedPushLifecycleEffects.Effect> =
                    if (!queuedLifecycleEffects.appLifecycle.isForegroundSync()) {
                        // amb keeps whichever source emits first and drops the other. The app
                        // coming to the foreground gives Render, and a click on the notification
                        // below for this same push id gives Ignore.
                        Observable.ambArray(
                            queuedLifecycleEffects.appLifecycle.isForeground()
                                .filter(ForegroundPredicate)
                                .take(1)
                                .map(ForegroundToRenderFunction),
                            queuedLifecycleEffects.queuedNotificationClickRepo.latestClickedPushId
                                .filter {
                                    it == pushId
                                }.take(1)
                                .map(ClickToIgnoreFunction),
                        )
                    } else {
                        // The app was foreground when the push arrived, so the batch is
                        // presented in-app at once.
                        Observable.just(QueuedPushLifecycleEffects.Effect.Render)
                    }
                // Errors go to the logger of the team owning this code, or to the default one.
                val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Each source emits at most one effect, so the mapping below runs at most once per
                // push; a stream that never emits keeps its subscription alive until
                // onDestroyGraph.
                foregroundEffect.flatMapCompletable { effect ->
                    when (effect) {
                        QueuedPushLifecycleEffects.Effect.Ignore -> Completable.complete()
                        QueuedPushLifecycleEffects.Effect.Render -> {
                            pushRenderer.cancelNotification(notificationId)
                            // getValue throws when expires_at is absent; thrown inside the mapper,
                            // that error reaches onError and is logged rather than crashing.
                            val expiresAt = data.getValue("expires_at")
                            queuedBatchForegroundPresenter.present(
                                currentBatchId,
                                queuedBatchId,
                                expiresAt,
                            ).subscribeOn(Schedulers.io())
                        }
                    }
                }.subscribeBy(
                    onError = logger::w,
                ).addTo(effectDisposable)
            }

            /**
             * We need to show a notification when
             *  - screen takeover is disabled
             *  - or app is not in the foreground
             * otherwise, the batch's screen will be shown
             */
            if (disableScreenTakeover || !appLifecycle.isForegroundSync()) {
                val routeParams =
                    Route.BatchAcceptanceRoute(
                        batchId = currentBatchId,
                        queuedBatchId = queuedBatchId,
                        Route.BatchAcceptanceRoute.EventSource.QUEUED,
                    )
                // Copies the push data so adding the url key leaves the caller's map unchanged;
                // the url is the batch acceptance route for this queued batch, with the QUEUED
                // source.
                val params = LinkedHashMap(data)
                params["url"] = routeParams.routeUri
                val context: Context = queuedPushActionFactory.context
                // Both actions use the notification id as request code. Their different intent actions keep the two
                // PendingIntents distinct.
                val acceptAction = NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.accept),
                    PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        Intent(context, QueuedPushActionBroadcastReceiver::class.java)
                            .setAction("QUEUED_ACCEPT_ACTION")
                            .putExtras(pushData),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    ),
                ).build()
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
                // so a repeated push for the same batch carries the newest data; FLAG_IMMUTABLE
                // stops the intent from being filled in when sent.
                val declineAction = NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.decline),
                    PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        Intent(context, QueuedPushActionBroadcastReceiver::class.java)
                            .setAction("QUEUED_DECLINE_ACTION")
                            .putExtras(pushData),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    ),
                ).build()
                // Shown with the copied params, so the notification carries the url; Accept comes
                // before Decline in the action list.
                pushRenderer.showNotification(
                    data = params,
                    requestNumber = notificationId,
                    actions = listOf(acceptAction, declineAction),
                )
                // Sound is played only when a notification is posted, never for a pure in-app
                // presentation.
                pushSoundHandler.playSound(params)
            }
            // True even when nothing is posted, for instance with takeover enabled and the app in
            // the foreground, where the effect stream presents the batch instead.
            return Single.just(true)
        }
        return Single.just(false)
    }

    /**
     * Drops pending effect subscriptions, including any still waiting for foregrounding or a
     * click.
     */
    override fun onDestroyGraph() {
        effectDisposable.clear()
    }
}
