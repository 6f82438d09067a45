/*
 * Handles the tip-thanks notification action by checking the broadcast, building a unique
 * TipThanksWorker request that needs a network connection and holds the batch id and delivery ids,
 * enqueuing it, and then dismissing the notification. The enqueue operation's LiveData state is
 * wrapped in a Completable through TipThanksWorkerQueueCompletable, so a failed enqueue is logged
 * and a successful one stays silent. An invalid intent or a missing extra is only logged.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_positive_reinforcementimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate

/**
 * Receives broadcasts from the tip thanks push notification action.
 */
class TipThanksBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Only broadcasts with the TIP_THANKS_ACTION action are handled; a null intent or any
        // other action falls to the final branch and is just logged.
        if (intent != null && intent.action == "TIP_THANKS_ACTION") {

            val batchId: String? = intent.getStringExtra("batch_id")
            // TipThanksPushHandler's action PendingIntent supplies both extras. If either is
            // absent, no work is queued, but the notification is still cancelled below.
            val deliveryIds: ArrayList<String>? = intent.getStringArrayListExtra("delivery_ids_arraylist")

            if (batchId != null && deliveryIds != null) {
                val workManager: WorkManagerImpl =
                    ComponentHolder.requireComponent(TipThanksParent::class.java).workManager()
                val deliveryIdsArray: Array<String?> = deliveryIds.toTypedArray<String?>()

                // Each batch gets one unique name. With ExistingWorkPolicy.KEEP, a second tap for
                // batch 42 while thanktip_worker_42 is still pending or running is dropped, so the
                // thanks is not sent twice.
                val workName = "thanktip_worker_$batchId"

                // The worker runs only when a network is connected. Its input keys must match the
                // ones TipThanksWorker reads: the array goes under delivery_ids_array, unlike
                // delivery_ids_arraylist on the intent.
                val workRequest = OneTimeWorkRequest.Builder(TipThanksWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(
                        Data.Builder()
                            .putString("batch_id", batchId)
                            .putStringArray("delivery_ids_array", deliveryIdsArray)
                            .build()
                    )
                    .build()

                val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
                // Uses the team logger when a code owner is set and TimberLogger otherwise; each
                // branch below repeats the same lookup.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d(
                    "TipThanksWorker: Queuing work - batchId: $batchId, deliveryIds: ${deliveryIdsArray.contentToString()}"
                )

                // state is a LiveData that moves from IN_PROGRESS to SUCCESS or FAILURE once the
                // enqueue itself settles, not when the worker finishes.
                val state = workManager
                    .enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, workRequest)
                    .state

                // LiveData.observeForever must be called on the main thread, which is why the
                // subscription runs there. Completion is ignored, and only an enqueue FAILURE
                // reaches the error callback.
                CompletableCreate(TipThanksWorkerQueueCompletable(state))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { logger.e("TipThanksWorker: Queue error - ${it.message}") })
            } else {
                val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("TipThanksBroadcastReceiver: Param error - Batch id: $batchId, delivery id: $deliveryIds")
            }
            // Runs for every valid action, whether or not work was queued. The tag comes from the
            // notification_id extra and the id is fixed at 0, so both must match how the
            // notification was posted.
            context?.let { NotificationManagerCompat.from(it).cancel(intent.getStringExtra("notification_id"), 0) }
        } else {
            val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("TipThanksBroadcastReceiver: Attempted to run intent was invalid!")
        }
    }
}
