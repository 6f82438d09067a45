/*
 * Listens for batch offers while the signed-in driver has an active shift and alerts them when the
 * app is in the background. Driver updates become register or unregister actions, and switchMap
 * keeps at most one trigger stream per shopper id open. Each batch id it emits is checked against
 * a fresh list of driver batches. A batch passes only if it is still at its first workflow step
 * and time to accept remains. startBatchTriggerListener subscribes once, and logout clears the
 * subscription so the listener can be started again.
 */
package com.instacart.shopper.automate.batch.trigger

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.automate.batch.trigger.impl.R
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.TimedBatch
import com.instacart.shopper.data.util.SoundData
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_batch_triggerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.state.flow
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class BatchTriggerRepoImpl(
    private val driverRepo: ISDriverRepoApi,
    private val trueTime: ISTrueTimeImpl,
    private val batchRepo: ISBatchRepoApi,
    private val batchTriggerMessageRepo: BatchTriggerMessageRepoImpl,
    private val batchTriggerNotifyRepo: BatchTriggerNotifyRepoImpl,
) : BatchTriggerRepo, UserLogoutCallback {
    /**
     * Holds the single pipeline subscription, and its size doubles as the "already started" flag
     * checked in startBatchTriggerListener.
     */
    private val disposables = CompositeDisposable()

    // Resolves the code owner's team logger, falling back to the shared Timber logger.
    private fun logger(): Logger {
        val team: Team? = Codeowner_sharedshopper_automate_batch_triggerimpl.CODEOWNER
        // The !! throws if the map has no logger for the code owner's team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    override fun logout() {
        logger().tag("BatchTriggers")
            .v("Disposing batch trigger repo $this")
        // clear() disposes and removes the subscription, bringing the size back to zero so a later
        // start is not skipped.
        disposables.clear()
    }

    override fun startBatchTriggerListener() {
        if (disposables.size() != 0) {
            logger().tag("BatchTriggers")
                .v("Repo already initialized")
            return
        }

        logger().tag("BatchTriggers")
            .v("Creating batch trigger repo $this")

        driverRepo.observeDriver()
            .mapNotNull()
            .filter { it.eligibleForBatchTriggers }
            .map { driver ->
                logger().tag("BatchTriggers")
                    .v("Processing driver update")
                val currentShift = driver.currentShift
                val endsAt = currentShift?.endsAt
                // A shift counts as active only if it exists, has an end time and ends strictly
                // after the current true time; any other case unregisters.
                if (currentShift != null && endsAt != null && endsAt.after(trueTime.safeNow())) {
                    logger().tag("BatchTriggers")
                        .v("Found active shift with Id: ${currentShift.id}")
                    // distinctUntilChanged below drops consecutive UnregisterListener actions,
                    // because they compare equal by class; RegisterListener is a data class, so
                    // its generated equality also compares shopperId.
                    Action.RegisterListener(driver.id)
                } else {
                    logger().tag("BatchTriggers")
                        .v("No active shifts found")
                    Action.UnregisterListener()
                }
            }
            .distinctUntilChanged()
            .switchMap { action ->
                when (action) {
                    is Action.RegisterListener -> {
                        val shopperId = action.shopperId.toString()
                        logger().tag("BatchTriggers")
                            .d("Registering batch triggers")

                        // When a new action arrives, switchMap disposes this trigger stream, so an
                        // unregister or a different shopper stops triggers for the old one.
                        batchTriggerMessageRepo.observeBatchTriggersFor(shopperId)
                    }
                    is Action.UnregisterListener -> {
                        logger().tag("BatchTriggers").v("Unregistering batch triggers")
                        Observable.empty<Long>()
                    }
                }
            }
            .flatMap { batchId ->
                logger().tag("BatchTriggers")
                    .v("Refreshing active batches")
                // flatMap runs lookups for several batch ids at once, so notifications for
                // overlapping triggers may arrive in either order.
                batchRepo.getDriverBatches(true)
                    .filter { it is ISLce.Content<*> }
                    .concatMap {
                        @Suppress("UNCHECKED_CAST")
                        val batch = (it as ISLce<List<ISBatch>>).content()?.firstOrNull { b -> b.id == batchId }
                        if (batch == null) {
                            logger().tag("BatchTriggers")
                                .w("Batch not found for trigger with batch id: $batchId")
                            return@concatMap Observable.empty<TimedBatch>()
                        }
                        val timedBatch = TimedBatch(batch)
                        val state =
                            timedBatch.workflow?.state
                        // The trigger is fresh only while the workflow is still at the first step
                        // of its flow. If batchType, flow and workflow state are all missing, both
                        // sides are null and the check passes. An empty flow list makes first()
                        // throw, which ends the whole pipeline through onError.
                        if (timedBatch.batchType?.flow?.first()?.workflowState == state &&
                            timedBatch.millisLeftToAcceptBatch(trueTime) > 0) {
                            return@concatMap Observable.just(timedBatch)
                        }
                        logger().tag("BatchTriggers")
                            .w("Found stale batch trigger with batch id: $batchId")
                        Observable.empty<TimedBatch>()
                    }
            }
            .subscribeBy(
                onError = {
                    logger().tag("BatchTriggers")
                        .e(it, "Failed to register or process batch triggers")
                },
                onNext = { batch ->
                    batchTriggerNotifyRepo.run {
                        // In the foreground only the success log runs; the sound and the
                        // notification are for the background only.
                        if (!appLifecycle.isForegroundSync()) {
                            logger().tag("BatchTriggers")
                                .d("App is in the background, showing notification")

                            // The remaining acceptance time, for example 12000 ms, is passed as
                            // the SoundData duration.
                            val publicationTimeMillis = batch.millisLeftToAcceptBatch(trueTime)
                            val isLoudSound = batch.isLoudMode
                            val soundData = SoundData(
                                if (isLoudSound) DataR.raw.sfx_timer_loud else DataR.raw.sfx_timer,
                                publicationTimeMillis,
                                if (isLoudSound) {
                                    SoundData.VolumeLevel.LOUD
                                } else {
                                    SoundData.VolumeLevel.NORMAL
                                },
                            )
                            mediaPlayerApi.playSound(soundData)

                            val pushMessages = mapOf(
                                "alert" to app.getString(R.string.new_batch)
                            )
                            // Tapping the notification opens the Home route.
                            val intent = intentProvider.intentFor(Route.Home())
                            pushRenderer.showNotification(pushMessages, intent)
                        }
                    }

                    logger().tag("BatchTriggers")
                        .d("Trigger successfully processed for batch id: ${batch.batch.id}")
                }
            )
            .addTo(disposables)
    }

    private sealed class Action {
        // Actions of the same type compare equal, so repeated updates of the same kind are filtered out
        override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

        /**
         * Hashing by class name keeps equal objects' hashes consistent with the class-based
         * equals.
         */
        override fun hashCode(): Int = javaClass.name.hashCode()

        data class RegisterListener(val shopperId: Long) : Action()
        class UnregisterListener : Action()
    }
}
