/*
 * Splits the handoff list's event stream by event type into six branches and merges their ISLce
 * results into one stream. LoadEvent drives three branches (database load, screen-shown tracking,
 * activity updates), and RefreshMeta, AgeVerifiedEvent and CompleteDeliveryEvent drive one each.
 * Every branch reads shared state from the vm, such as batchId, batchRepoApi and omega. The
 * age-verified and complete-delivery branches move omega before rereading the batch, so their
 * results show the state after the move.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.telvaren.picking.cancellation.loadingObservable
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core_job.ISPostDeliveryAlcoholIdentificationsServerTapeJob
import com.instacart.shopper.core_job.getRequestParamsForAlcoholIdentifications
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Codeowner_sharedshopper_handoffimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker.MoveArguments
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

data class EventsToResultsFunction(val vm: ISPSHandoffListVm) : Function<Observable<ISPSHandoffListVm.ISHandoffListEvent>, Observable<ISLce<Any?>>> {
    override fun apply(t: Observable<ISPSHandoffListVm.ISHandoffListEvent>): Observable<ISLce<Any?>> {
        // flatMap lets overlapping loads all run, and their results pass through without a loading
        // value or error wrapping here.
        val load = t.ofType(ISPSHandoffListVm.ISHandoffListEvent.LoadEvent::class.java)
            .flatMap(
                LoadDbResultsMapper(vm)
            )


        // concatArray emits loadingObservable's output once at subscription, then the event
        // branch. Because onErrorReturn sits outside switchMap, the first error emits one
        // ShownWrapError value and ends this branch for later LoadEvents.
        val trackScreenShown =
            Observable.concatArray(loadingObservable(),
                    t.ofType(ISPSHandoffListVm.ISHandoffListEvent.LoadEvent::class.java)
                        .switchMap(ShownFunction(vm))
                        .map(ShownWrapContent)
                        .onErrorReturn(ShownWrapError)
            )

        // Same shape as trackScreenShown, also started by each LoadEvent.
        val activityUpdate =
            Observable.concatArray(loadingObservable(),
                    t.ofType(ISPSHandoffListVm.ISHandoffListEvent.LoadEvent::class.java)
                        .switchMap(UpdatesFunction(vm))
                        .map(UpdatesWrapContent)
                        .onErrorReturn(UpdatesWrapError)
            )

        // Same shape, keyed on RefreshMeta.
        val refreshMeta = Observable.concatArray(
            loadingObservable(),
            t.ofType(ISPSHandoffListVm.ISHandoffListEvent.RefreshMeta::class.java)
                .switchMap(RefreshMetaFunction(vm))
                .map(RefreshMetaWrapContent)
                .onErrorReturn(RefreshMetaWrapError)
        )

        // firstOrError reads only the current batch, not later changes. Each event gets its own
        // loading output and its own error value inside switchMap, so a missing delivery id fails
        // only that event.
        val ageVerified = t.ofType(ISPSHandoffListVm.ISHandoffListEvent.AgeVerifiedEvent::class.java)
            .switchMap { event ->
                vm.batchRepoApi.batchStream(vm.batchId.value, true).firstOrError()
                    .map(AgeVerifiedBatchValue)
                    .flatMap { batch ->
                        val orderDelivery = batch.getOrderDelivery(event.orderDeliveryId)
                            ?: error("Couldn't find delivery id ${event.orderDeliveryId}")
                        val handoffTeam = Codeowner_sharedshopper_handoffimpl.CODEOWNER
                        // A team logger is used when CODEOWNER is set, otherwise TimberLogger, and
                        // the jobs logger follows the same rule.
                        val handoffLogger: Logger = if (handoffTeam != null) teamTimberLoggers[handoffTeam]!! else TimberLogger
                        handoffLogger.d("updating delivery ${orderDelivery.id} with age verification.")
                        val jobsTeam = Codeowner_librariespicking_jobs.CODEOWNER
                        val jobsLogger: Logger = if (jobsTeam != null) teamTimberLoggers[jobsTeam]!! else TimberLogger
                        jobsLogger.d("---- adding alcohol task to Q - job for updating [delivery : ${orderDelivery.id}]")
                        getRequestParamsForAlcoholIdentifications(orderDelivery, "alcohol")
                        // the queued job runs as part of the omega move
                        val postJob = vm.jobQueue.add(
                            ISPostDeliveryAlcoholIdentificationsServerTapeJob(orderDelivery.id)
                        )
                        // The batch is reread only after the move completes, so
                        // AgeVerifiedBatchOrThrow sees the post-move state.
                        vm.omega.move(
                            OmegaState.MoveType.ALCOHOL_ID_VERIFIED,
                            MoveArguments(orderDeliveryId = event.orderDeliveryId),
                            postJob
                        )
                            .andThen(vm.batchRepoApi.batchOnce(vm.batchId.value, true))
                            .map(AgeVerifiedBatchOrThrow(vm))
                    }
                    .map<ISLce<Any?>> { ISLce.Content(it) }
                    .toObservable()
                    .startWith(loadingObservable())
                    .onErrorReturn { ISLce.Error(error = it) }
            }

        /**
         * Completes the delivery:
         * 1. track the completion
         * 2. move omega to the next state
         * 3. return the refreshed batch or an error
         */
        val completeDelivery = t.ofType(ISPSHandoffListVm.ISHandoffListEvent.CompleteDeliveryEvent::class.java)
            .flatMap(
                { event ->
                    val batchId = vm.batchId.value
                    // This is tracked synchronously as the event arrives and before the move runs,
                    // so it is sent even if the move fails.
                    vm.analyticsApi.track(
                        AnalyticsEvent(
                            "runner.find_customer.completed",
                            properties = mapOf("batch_id" to "$batchId")
                        )
                    )
                    vm.omega.move(
                        OmegaState.MoveType.NEXT,
                        MoveArguments(orderDeliveryId = event.orderDeliveryId)
                    )
                        .andThen(vm.batchRepoApi.batchOnce(batchId, true))
                        .map {
                            // A null batch after the move becomes an error, which onErrorReturn
                            // below turns into ISLce.Error for this event.
                            it.value
                                ?: error("BatchId already cleaned up [${vm.batchId.value}]")
                        }
                        .map<ISLce<Any?>> { ISLce.Content(it) }
                        .toObservable()
                        .startWith(loadingObservable())
                        .onErrorReturn { ISLce.Error(error = it) }
                },
                false
            )

        // All six branches are subscribed together, and their results interleave in arrival order.
        return Observable.mergeArray(
            load,
            trackScreenShown,
            activityUpdate,
            refreshMeta,
            ageVerified,
            completeDelivery
        )
    }

}
