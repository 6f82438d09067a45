/*
 * Handles incoming batch-assignment pushes. It gets the batch either by fetching it by id or by
 * parsing it from the payload, then stores it through BatchAssignmentRepoApi. Only when the app is
 * in the background does it also show a notification and possibly play a timer sound that lasts
 * until the acceptance deadline. handlePush reports at once whether it claimed the push, while the
 * fetch, save and alert run in a subscription held in disposable. onDestroyGraph shares that state
 * and clears it, which cancels any work still in flight.
 */
package com.instacart.telvaren.v2.batchassignment

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.TimedBatch
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.data.util.SoundData
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.SoundLevel
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class BatchAssignmentPushHandler constructor(
    val helper: PushNotificationHelper,
    val pushRenderer: DefaultPushRenderer,
    val serializer: MoshiSerializer,
    val batchAssignmentRepoApi: BatchAssignmentRepoApi,
    val trueTime: ISTrueTimeImpl,
    val mediaPlayerApi: MediaPlayerApi,
    val analyticsApi: AnalyticsApi,
    val batchRepo: ISBatchRepoApi
) : PushHandler, DaggerGraphCallback {
    /**
     * Holds the subscriptions started by every claimed push until onDestroyGraph clears them.
     */
    val disposable: CompositeDisposable = CompositeDisposable()
    override fun handlePush(data: Map<String, String>, isAppInBackground: Boolean): Single<Boolean> {
        // Returns false with no side effects for pushes that are not batch assignments.
        if (!helper.isBatchAssignment(data)) return Single.just(false)
        val pushId = helper.shopperPushId(data)
        TimberLogger.i("received accept_order batch assignment push [id: $pushId] [data: $data]")
        disposable.add(
            Single.defer {
                // For a reduced payload the batch is fetched by id from batchRepo, and the
                // response data is asserted non-null and cast to ISBatch. Otherwise the batch is
                // parsed straight from the push data. Both branches track receipt, save the batch
                // and then emit it, and any failure along the way ends in onError.
                if (helper.isReducedPayloadBatchAssignment(data)) {
                    val batchId = helper.getBatchId(data)
                    batchRepo.sendFetchBatchAndOrderItemsRequest(batchId).flatMap {
                        val batch = it.data!! as ISBatch
                        track(batch.id, "epi.acceptance_push", "received", batch.isLoudMode)
                        batchAssignmentRepoApi.saveBatchAssignment(batch).toSingleDefault(batch)
                    }
                } else {
                    val batch = helper.parseBatch(serializer, data)
                    track(batch.id, "epi.acceptance_push", "received", batch.isLoudMode)
                    batchAssignmentRepoApi.saveBatchAssignment(batch).toSingleDefault(batch)
                }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        TimberLogger.w(it, "Error saving batch assignment to DB")
                    },
                    onSuccess = { batch ->
                        val timedBatch = TimedBatch(batch)
                        if (isAppInBackground) {
                            // Loud mode wins over silenceAcceptTimer. A loud-mode batch with the
                            // timer silenced still gets LOUD; only a non-loud batch with the timer
                            // silenced gets NONE.
                            val soundLevel = when {
                                timedBatch.isLoudMode -> SoundLevel.LOUD
                                batch.silenceAcceptTimer -> SoundLevel.NONE
                                else -> SoundLevel.NORMAL
                            }

                            val pendingIntent = pushRenderer.getTargetIntent(data)
                            // The notification is shown for every background push, whatever sound
                            // level was chosen above.
                            pushRenderer.showNotification(data, pendingIntent, soundUri = helper.pushSoundUri(null))

                            // The time left to accept, computed by the batch against trueTime,
                            // becomes the sound's duration in SoundData.
                            val timeLeftInMillis = timedBatch.millisLeftToAcceptBatch(trueTime)
                            if (soundLevel != SoundLevel.NONE) {
                                val isLoud = soundLevel == SoundLevel.LOUD
                                TimberLogger.i("[BatchAssignmentPushHandler] about to play batch sound [batchId: ${batch.id}] [isLoud: $isLoud] [duration: ${timeLeftInMillis / 1000}s]")
                                val rawSound = if (isLoud) R.raw.sfx_timer_loud else R.raw.sfx_timer
                                val soundData = SoundData(
                                    rawSound,
                                    timeLeftInMillis,
                                    if (isLoud) SoundData.VolumeLevel.LOUD else SoundData.VolumeLevel.NORMAL
                                )

                                track(batch.id, "epi.sound_alert", "triggered", isLoud)
                                mediaPlayerApi.playSound(soundData)
                                TimberLogger.i("[BatchAssignmentPushHandler] Played batch sound [batchId: ${batch.id}] [isLoud: $isLoud] [duration: ${timeLeftInMillis / 1000}s]")
                            } else {
                                TimberLogger.i("[BatchAssignmentPushHandler] Silent batch [batchId: ${batch.id}] [duration: ${timeLeftInMillis / 1000}s]")
                            }
                        }
                    }
                )
        )
        // Returns true as soon as the work is subscribed, before the batch is saved or any alert
        // is shown; a later failure does not change this result.
        return Single.just(true)
    }

    override fun onDestroyGraph() {
        // clear() disposes the held subscriptions but leaves the container usable for later
        // pushes.
        disposable.clear()
    }

    /**
     * Sends one analytics event named by category with the given action, carrying the batch id and
     * the loud-mode flag as properties.
     */
    fun track(batchId: Long, category: String, action: String, isLoudMode: Boolean) {
        val parameters = mapOf<String, Any?>("batch_id" to batchId, "loud_mode" to isLoudMode)
        val event = AnalyticsEvent(
            event = category,
            action = action,
            properties = parameters
        )
        analyticsApi.track(event)
    }
}
