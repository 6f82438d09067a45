/*
 * Handles accept and decline taps on queued-batch push notifications and turns each tap into an
 * enqueued job. onReceive validates the intent before injecting anything, reads the current and
 * queued batch ids from the extras, dismisses the notification and stops its sound, then enqueues
 * a job. Each nested job carries only its constructor ids under JSON names; its dependencies are
 * marked @Transient and filled by its inject method. AcceptBatchJob calls the repository and, when
 * the response has a value, stores a message config and replaces the queued status notification.
 * DeclineBatchJob returns the decline API call directly.
 */
package com.instacart.shopper.batch.acceptance.queued

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages
import com.instacart.shopper.batch.acceptance.push.handling.queued.impl.R
import com.instacart.shopper.batch.acceptance.push_sound.BatchAcceptancePushSoundHandlerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class QueuedPushActionBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var jobQueue: JobQueue<BaseJob>

    @Inject
    lateinit var pushHelper: PushNotificationHelper

    @Inject
    lateinit var pushRenderer: DefaultPushRenderer

    @Inject
    lateinit var soundHandler: BatchAcceptancePushSoundHandlerImpl

    companion object {
        /**
         * These strings match the Actions enum names, so Actions.valueOf at dispatch cannot throw
         * for an action that passed the check below.
         */
        @JvmField
        val supportedActions = hashSetOf("QUEUED_DECLINE_ACTION", "QUEUED_ACCEPT_ACTION")

        enum class Actions { QUEUED_ACCEPT_ACTION, QUEUED_DECLINE_ACTION }
    }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent becomes an empty action, which fails the supported-action check.
        val action = intent?.action ?: ""
        val extras = intent?.extras

        // Invalid intents return before injection, so the lateinit fields are never touched on
        // this path.
        if (intent == null || !supportedActions.contains(action) || extras == null) {
            // Log through the codeowner team's logger when one is assigned
            val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
            // The !! assumes the assigned team has an entry in teamTimberLoggers; TimberLogger is
            // used only when no team is assigned.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("QueuedAcceptBroadcastReceiver: Attempted to run intent was invalid!")
            return
        }

        // Injection must come before any use of pushHelper, pushRenderer, soundHandler or
        // jobQueue.
        ComponentHolder.requireComponent(AppParent::class.java).inject(this)

        val batchId = pushHelper.parseCurrentBatchIdInQueued(extras)
        val queuedBatchId = pushHelper.parseQueuedBatchId(extras)

        if (batchId == null || queuedBatchId == null) {
            val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("QueuedAcceptBroadcastReceiver: Param error - Batch id is null")
            return
        }
        // The queued batch id doubles as the notification id and is narrowed with toInt(), which
        // keeps the low 32 bits, so 4294967297 becomes 1.
        pushRenderer.cancelNotification(queuedBatchId.toInt())
        // The sound stops for both actions, before the job is chosen.
        soundHandler.mediaPlayerApi.stopPlaying()

        when (Actions.valueOf(action)) {
            Actions.QUEUED_ACCEPT_ACTION -> {
                // The result of add is subscribed only to log a failure to enqueue, and the
                // subscription is not kept, which is why CheckResult is suppressed.
                jobQueue.add(
                    AcceptBatchJob(
                        queuedBatchId = queuedBatchId,
                        currentBatchId = batchId
                    )
                )
                    .subscribeBy(
                        onError = {
                            val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e("QueuedAcceptBroadcastReceiver: Bath acceptance failed to add accept job into the queue $it")
                        }
                    )
            }

            Actions.QUEUED_DECLINE_ACTION -> {
                // A tap always enqueues with expire set to false, and the flag passes unchanged to
                // the decline API.
                jobQueue.add(
                    DeclineBatchJob(
                        queuedBatchId = queuedBatchId,
                        expire = false
                    )
                )
                    .subscribeBy(
                        onError = {
                            val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e("QueuedAcceptBroadcastReceiver: Bath acceptance failed to add decline job into the queue $it")
                        }
                    )
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class AcceptBatchJob(
        @Json(name = "queued_batch_id") val queuedBatchId: Long,
        @Json(name = "current_batch_id") val currentBatchId: Long
    ) : BaseJob {

        @Transient
        @Inject
        lateinit var repository: QueuedBatchRepoImpl

        @Transient
        @Inject
        lateinit var context: ContextThemeWrapper

        @Transient
        @Inject
        lateinit var acceptedBatchMessages: AcceptedBatchMessages

        @Transient
        @Inject
        lateinit var pushRenderer: DefaultPushRenderer

        override fun getId(): Long {
            return queuedBatchId
        }

        /**
         * A success without a value does nothing. Errors are logged, the status notification is
         * cleared, and onErrorComplete turns the error into normal completion, so this job
         * completes either way.
         */
        override fun executeWork(): Completable {
            return repository.accept(queuedBatchId)
                .doOnSuccess {
                    it.value?.let { acceptResponse ->
                        val title = acceptResponse.title
                        val subtitle = acceptResponse.description
                        val buttonText = acceptResponse.buttonLabel
                        val imageUrl = acceptResponse.imageUrl

                        // The config is keyed by the current batch id, not the queued one.
                        acceptedBatchMessages
                            .commit(AcceptedBatchMessages.Config(currentBatchId, title, subtitle, buttonText, imageUrl))

                        // Clears any earlier status notification under this tag with id 0 before
                        // the confirmation is shown.
                        NotificationManagerCompat.from(pushRenderer.app).cancel(
                            "notification_tag_queued",
                            0
                        )

                        // The confirmation goes through the same renderer as pushes, as a
                        // payload-style map whose title is the localized batch-added text.
                        pushRenderer.showNotification(
                            data = mapOf(
                                "click_action" to "queued_push_action_status",
                                "notification_id" to "notification_tag_queued",
                                "title" to context.getString(R.string.batch_added_to_queue)
                            )
                        )
                    }
                }.doOnError {
                    val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e("QueuedAcceptBroadcastReceiver: Bath acceptance failed with $it")
                    // The failure path clears the same tag and id, so no earlier status
                    // notification is left showing.
                    NotificationManagerCompat.from(pushRenderer.app).cancel(
                        "notification_tag_queued",
                        0
                    )
                }
                .ignoreElement()
                .onErrorComplete()
        }

        override fun inject() {
            ComponentHolder.requireComponent(AppParent::class.java).inject(this)
        }
    }

    /**
     * Unlike accept, the decline completable is returned as it is, so its errors reach the job
     * queue rather than being swallowed here.
     */
    @JsonClass(generateAdapter = true)
    data class DeclineBatchJob(
        @Json(name = "queued_batch_id") val queuedBatchId: Long,
        @Json(name = "expire") val expire: Boolean
    ) : BaseJob {

        @Transient
        @Inject
        lateinit var repository: QueuedBatchRepoImpl

        override fun getId(): Long {
            return queuedBatchId
        }

        override fun executeWork(): Completable {
            // The literal true is always passed as the middle argument, and the queued id goes
            // last.
            return repository.queuedBatchApi.decline(expire, true, queuedBatchId)
        }

        /**
         * Only the repository needs injecting here.
         */
        override fun inject() {
            ComponentHolder.requireComponent(AppParent::class.java).inject(this)
        }
    }
}
