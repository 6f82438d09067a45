/*
 * Checks whether the app is in the foreground. When it is not, the worker loads the batch, builds
 * the intent for its current step and posts a notification. Either way it then tracks the nudge,
 * saves its sheet settings and schedules the PICKING_SECOND nudge, in that order. It returns
 * Success only after all three finish.
 */
package com.instacart.shopper.batch_nudge.worker

import android.content.Context
import android.content.Intent

import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.instacart.design.icon.R as IconR
import com.instacart.shopper.batch_nudge.BatchNudgeComponent
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_nudgeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.useCredit
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.state.ISWorkflowStateMachine

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

/***
 * WorkManager Worker which shows the nudge notification when the app is in the background,
 * tracks the fired nudge, stores its settings and schedules the second picking nudge.
 */
class BatchNudgeWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : RxWorker(context, workerParameters) {

    /**
     * This is set only in the background path for CHECKOUT_PREPARATION. It is read later in
     * doOnSuccess, where it takes priority over the input message.
     */
    private var instructionalMessage: String? = null

    companion object {
        /**
         * These are getters, so the component is looked up again on every access.
         */
        private val parent get() = ComponentHolder.requireComponent(BatchNudgeComponent.Parent::class.java)
        private val resources get() = parent.resources()
    }

    override fun createWork(): Single<Result> {
        val lifecycle = parent.appLifecycle()
        // Takes the first foreground value. If none arrives within one second or the stream
        // errors, it falls back to the synchronous check.
        return lifecycle
            .isForeground()
            .firstOrError()
            .timeout(1, TimeUnit.SECONDS, Schedulers.computation())
            .onErrorReturnItem(lifecycle.isForegroundSync())
            .flatMap { isForeground ->
                if (!isForeground) {
                    // A missing batch_id is read as -1. The loaded value is cast to ISBatch, and
                    // the Single errors if it is some other type.
                    parent.batchRepo()
                        .batchOnce(inputData.getLong("batch_id", -1L), true)
                        .map { it.value() as ISBatch }
                        .flatMap { batch ->
                            // Only do this for Checkout Preparation
                            if (type == BatchNudgeType.CHECKOUT_PREPARATION) {
                                // Both branches fill the same payment template and differ only in
                                // the credit or debit text.
                                instructionalMessage = if (batch.useCredit()) {
                                    resources.getString(
                                        R.string.is_preCheckoutPushMessage_payment,
                                        resources.getString(R.string.is_preCheckoutPushMessage_payment_credit)
                                    )
                                } else {
                                    resources.getString(
                                        R.string.is_preCheckoutPushMessage_payment,
                                        resources.getString(R.string.is_preCheckoutPushMessage_payment_debit)
                                    )
                                }
                            }

                            return@flatMap parent.workflowStateMachine()
                                .getTargetIntent(
                                    batch,
                                    ISWorkflowStateMachine.TargetStep.TARGET_STEP_CURRENT,
                                    Route.Batch::class.java
                                )
                        }
                        .doOnSuccess {
                            // The alert text falls back from the instructional message to the
                            // input message, then to the type's default. The title falls back from
                            // the input title to the type's title resource. CLEAR_TOP and
                            // SINGLE_TOP reuse an open batch screen instead of stacking a new one.
                            parent.pushRenderer()
                                .showNotification(
                                    mapOf(
                                        "alert" to (instructionalMessage
                                            ?: inputData.getString("message")
                                            ?: type.pushMessage(resources, BatchNudgeConfig())),
                                        "title" to (inputData.getString("title") ?: resources.getString(type.titleResId)),
                                    ),
                                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                    IconR.drawable.ds_communications_notification,
                                )
                        }
                } else {
                    // No notification is shown in the foreground. The emitted value is ignored,
                    // and both paths continue to tracking.
                    Single.just(true)
                }
            }
            .flatMap {
                val repo = parent.batchNudgeRepo()
                val nudgeType = type
                val batchId = inputData.getLong("batch_id", -1L)
                // A value of -1 means no delivery and becomes null in both the tracking event and
                // the saved settings.
                val deliveryId = inputData.getLong("delivery_id", -1L).takeIf { it != -1L }
                val title = inputData.getString("sheet_title")
                val message = inputData.getString("sheet_message")
                // Without an input id, a random UUID is shared by the tracking event and the saved
                // settings.
                val id = inputData.getString("id") ?: UUID.randomUUID().toString()

                // Track the fired nudge, store its settings and schedule the second picking nudge
                val completable = repo
                    .track("batch_nudge.notification", nudgeType, batchId, deliveryId, id, repo.params())
                    .andThen(
                        repo.dao.saveNudge(
                            BatchNudgeSettings(
                                type = nudgeType,
                                deliveryId = deliveryId,
                                sheetTitle = title,
                                sheetMessage = message,
                                id = id
                            ),
                            batchId
                        )
                    )
                    .andThen(repo.scheduleNudge(batchId, BatchNudgeType.PICKING_SECOND, null))

                val team = Codeowner_sharedshopper_batch_nudgeimpl.CODEOWNER
                // Uses the team's logger when the codeowner constant is set, and otherwise the
                // shared TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("nudge fired type $nudgeType batch_id $batchId")

                // An error in tracking, saving or scheduling errors the whole work instead of
                // returning Success.
                completable.andThen(Single.just<Result>(Result.Success()))
            }
    }

    /**
     * This is read on each access. A missing type input or a name that is not a BatchNudgeType
     * throws.
     */
    val type: BatchNudgeType get() = inputData.getString("type")!!.let { BatchNudgeType.valueOf(it) }
}
