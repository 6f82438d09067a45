/*
 * Turns the screen's load event into one navigation. It may commit the queued batch's start-work
 * message, fetches that batch and its order items, syncs to the next machine, then maps the Route
 * to a NavigateToResult and a NavigateToEffect. Errors go to the router's handler and finally to
 * Home.
 */
package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages
import com.instacart.shopper.log.Codeowner_sharedshopper_queued_transition_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class QueuedTransitionVM(
    private val queuedWork: QueuedTransitionRoute.QueuedWork,
    private val acceptedBatchMessages: AcceptedBatchMessages,
    private val router: SyncQueuedTransitionBatchRouter,
    private val scheduler: Scheduler
) : MviVM<Event, Result, State, Effect>(
    State(isLoading = true)
) {

    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        return Observable.mergeArray(
            events.ofType(Event.ScreenLoadEvent::class.java).switchMap {
                // A message is committed only when a start-work modal was queued, keyed to the
                // queued batch id, not the current one.
                queuedWork.startWorkModal?.let {
                    acceptedBatchMessages.commit(
                        config = AcceptedBatchMessages.Config(
                            batchId = queuedWork.queuedBatchId,
                            title = it.title,
                            description = it.description,
                            buttonLabel = it.buttonLabel,
                            imageUrl = it.imageUrl
                        )
                    )
                }

                // retry(3) resubscribes up to three more times, so the fetch runs at most four
                // times before its error reaches handleError.
                return@switchMap router.batchRepo.sendFetchBatchAndOrderItemsRequest(
                    batchId = queuedWork.queuedBatchId,
                    ignoreLock = true
                ).retry(3).flatMap(
                    router.sync(machineId = queuedWork.nextMachineId)
                ).onErrorResumeNext {
                    // Whatever the handler still fails with, or any later error, is replaced below
                    // by a route to Home.
                    router.handleError(it)
                }.subscribeOn(scheduler).observeOn(scheduler)
                    .map(RouteToResult)
                    .onErrorReturn { Result.NavigateToResult(Route.Home()) }
                    .toObservable()
            }.doOnError(LogScreenLoadError)
        )
    }

    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return results.concatMap(ResultToEffect)
    }

    /**
     * A fresh State defaults isLoading to true, so no result changes the starting state.
     */
    override fun updateStateWithResult(state: State, result: Result): State {
        return State()
    }

    private object RouteToResult : Function<Route, Result> {

        override fun apply(t: Route): Result {
            return Result.NavigateToResult(t)
        }
    }

    /**
     * Uses the code owner's team logger when one is declared, else TimberLogger; teamTimberLoggers
     * must hold that team, since !! throws otherwise. Inner errors already become Home, so only
     * errors outside that chain, such as from commit, reach here.
     */
    private object LogScreenLoadError : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            val team: Team? = Codeowner_sharedshopper_queued_transition_screenimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w(error)
        }
    }

    private object ResultToEffect : Function<Result, Observable<Effect>> {

        override fun apply(result: Result): Observable<Effect> {
            return when (result) {
                is Result.NavigateToResult -> {
                    Observable.just<Effect>(
                        Effect.NavigateToEffect(result.route)
                    )
                }
            }
        }
    }
}
