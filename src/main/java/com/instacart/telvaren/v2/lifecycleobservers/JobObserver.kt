/*
 * Watches a relay of job events while an activity is started, and reacts to them on the main
 * thread. A failed item-picking job raises an error dialog, and an added queued job or a chat job
 * schedules batch nudges through the nudge repository. onStart builds one merged subscription from
 * three filtered branches of the same event stream and stores it in a shared CompositeDisposable,
 * which onStop clears, so start and stop calls must come in pairs. Each branch maps an event to an
 * Observable that emits no items, so the chain exists only for its side effects.
 */
package com.instacart.telvaren.v2.lifecycleobservers

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch_nudge.BatchNudgeDelegateImpl
import com.instacart.shopper.batch_nudge.BatchNudgeRepoImpl
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core_job.ISWorkflowUpdateServerTapeJob
import com.instacart.shopper.core_job.PolymorphicJob
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.jobs_processor.OrderItemPickingJob
import com.instacart.shopper.log.TimberLogger
import com.telvaren.coreui.R
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class JobObserver internal constructor(
    private val events: Relay<JobEvent>,
    private val batchNudgeRepo: BatchNudgeRepoImpl,
    private val batchRepo: ISBatchRepoApi,
    private val delegate: BatchNudgeDelegateImpl,
) : DefaultLifecycleObserver {

    /**
     * Holds the merged subscription made in onStart. onStop calls clear rather than dispose, which
     * keeps the container usable for the next onStart.
     */
    private val disposables = CompositeDisposable()

    @SuppressLint("RxSubscribeOnError")
    override fun onStart(owner: LifecycleOwner) {
        // A finishing activity gets no subscription, so no dialog or nudge is started for a screen
        // that is going away.
        if (owner is AppCompatActivity && owner.isFinishing.not()) {
            val events = events
                .observeOn(AndroidSchedulers.mainThread())

            // In each branch, switchMap drops the previous inner work when a newer event of the
            // same kind arrives. For example, a second Added event cancels a nudge chain that is
            // still waiting on its batch fetch. retry resubscribes the whole merged chain after
            // any upstream error, so later events are still handled.
            events
                .ofType(JobEvent.QueuedJobEvent.Failed::class.java)
                .switchMap { event -> onJobFailed(owner, event) }
                .mergeWith(
                    events
                        .ofType(JobEvent.QueuedJobEvent.Added::class.java)
                        .switchMap { event -> onJobAdded(owner, event) }

                )
                .mergeWith(
                    events
                        .ofType(JobEvent.ChatJobEvent::class.java)
                        .switchMap { onJobAdded(owner, it) }
                )
                .retry()
                .subscribeBy(onError = { e -> TimberLogger.w(e) })
                .addTo(disposables)
        }
    }

    /**
     * Only an OrderItemPickingJob shows anything, whether it comes directly or wrapped in a
     * PolymorphicJob; any other job falls through the when and nothing is shown. The method always
     * returns an empty Observable, so its switchMap inner stream completes at once.
     */
    private fun onJobFailed(
        context: AppCompatActivity,
        event: JobEvent.QueuedJobEvent.Failed
    ): Observable<Any> {
        // A polymorphic job wraps the actual job, so unwrap it when the job itself is not a picking job
        when (val job = event.job.let { it as? OrderItemPickingJob ?: (it as? PolymorphicJob)?.jobObj }) {
            is OrderItemPickingJob -> {
                val errorMessage = event.errorContent.message().getValue(context.resources)
                // A null item name becomes an empty string in the formatted message instead of the
                // text "null".
                val errorToastMessage = context.getString(
                    com.instacart.telvaren.R.string.is_orderitem_update_failed,
                    job.itemName.orEmpty(),
                    errorMessage
                )

                context.showError(context.getString(R.string.error_dialog_title), errorToastMessage)
            }
        }
        return Observable.empty()
    }

    /**
     * Returns an empty Observable when the delegate reports no positive batch id for the activity,
     * for example 0. Otherwise it first schedules a PICKING_FIRST nudge. After that, only a queued
     * ISWorkflowUpdateServerTapeJob that carries a batch id goes further: that batch is fetched
     * once and may trigger checkout nudges. Chat events and other jobs stop after the first nudge.
     * Every nudge here uses the delegate's batch id, not the job's.
     */
    private fun onJobAdded(context: AppCompatActivity, event: JobEvent): Observable<Any> {
        val batchId = delegate.batchId(context)
        if (batchId <= 0) return Observable.empty()
        return batchNudgeRepo
            .scheduleNudge(batchId, BatchNudgeType.PICKING_FIRST)
            .andThen(
                ((event as? JobEvent.QueuedJobEvent)?.job as? ISWorkflowUpdateServerTapeJob)?.batchId
                    ?.let { id ->
                        batchRepo.batchOnce(id, true)
                            .flatMapObservable { batch ->
                                if (batch.value?.workflow?.state == ISWorkflow.ISWorkflowState.checkout
                                    && batch.value?.orderDeliveries?.size != 1
                                    && !batch.value?.isPartnerPick!!
                                    && batch.value?.batchType != ISBatchType.picking_only
                                ) {
                                    // Example: a batch in checkout with two deliveries, not
                                    // partner pick and not picking_only, where neither delivery
                                    // enables bypass checkout, gives false here, so PICKING_FIRST
                                    // and then CHECKOUT_PREPARATION are scheduled. A null delivery
                                    // list gives null, which also schedules both. A batch with
                                    // exactly one delivery goes to the else branch and schedules
                                    // nothing.
                                    val isByPassCheckout =
                                        batch.value?.orderDeliveries?.any { orderDelivery ->
                                            orderDelivery.isBypassCheckoutEnabled
                                        }

                                    if (isByPassCheckout != true)
                                        // The Completable chain ends in an empty Observable so
                                        // that both branches match the type flatMapObservable
                                        // expects.
                                        batchNudgeRepo
                                            .scheduleNudge(
                                                batchId,
                                                BatchNudgeType.PICKING_FIRST,
                                            )
                                            .andThen(
                                                batchNudgeRepo.scheduleNudge(
                                                    batchId,
                                                    BatchNudgeType.CHECKOUT_PREPARATION,
                                                )
                                            )
                                            .andThen(
                                                Observable.empty<Any>()
                                            )
                                    else Observable.empty()
                                } else {

                                    Observable.empty()

                                }

                            }
                    }
                    ?: Observable.empty()
            )
    }

    override fun onStop(owner: LifecycleOwner) {
        // Drops the subscription so that events arriving while the activity is stopped are not
        // handled; the next onStart subscribes again.
        disposables.clear()
    }
}
