/*
 * Runs demo mode as an MVI view model. Events come in through accept and reach eventToResults,
 * which turns a refresh into a warehouse list and an order pick into a navigation route. Each
 * request is emitted as Loading, then either Content or Error. updateStateWithResult folds these
 * into DemoViewState, and resultsToEffects sends only the chosen-order route out as a
 * DemoOrderSelectedEffect. Both flows clear demo mode before doing any other work.
 */
package com.instacart.shopper.demo

import androidx.annotation.VisibleForTesting
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_demoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The view model starts from a default DemoViewState, which shows loading with an empty order list
 * until the first refresh result arrives.
 */
class DemoOrdersVM(

    private val batchRepo: ISBatchRepoApi,
    private val demoModeApi: DemoModeApi,
    @VisibleForTesting private val demoOrdersRepoApi: DemoOrdersRepoApiImpl,
    private val analytics: AnalyticsApi,
    private val omega: OmegaEngine,
    private val omegaTargetRouteResolver: OmegaTargetRouteResolverImpl

) : ISMviVM<DemoEvent, DemoResult, DemoViewState, DemoOrderSelectedEffect>(DemoViewState()), Consumer<DemoEvent> {

    /**
     * Lets the view model act as an Rx Consumer, so each event is handed straight to the base
     * class's processInput.
     */
    override fun accept(event: DemoEvent) {
        processInput(event)
    }

    override fun eventToResults(events: Observable<DemoEvent>): Observable<ISLce<out DemoResult>> = events.eventToResults()

    @JvmName("eventToResultsOf")
    private fun Observable<DemoEvent>.eventToResults(): Observable<ISLce<out DemoResult>> {
        // Both event branches run side by side, and switchMap drops an in-flight request when a
        // newer event of the same type arrives, so only the latest refresh or pick completes.
        return Observable.mergeArray<ISLce<out DemoResult>>(
            ofType(DemoEvent.DemoRefreshEvent::class.java)
                .switchMap {
                    // The fetch only starts after demo mode is cleared, and it fails with a
                    // timeout error if no reply comes within 15 seconds on the computation
                    // scheduler.
                    val demoDataResultObservable: Single<DemoResult> = demoModeApi.clearDemoMode()
                        .andThen(
                            demoOrdersRepoApi.demoOrdersEndpoint.fetchDemoOrderDeliveries()
                                .timeout(15L, TimeUnit.SECONDS, Schedulers.computation())
                        )
                        .map { it.data!!.warehouses }
                        .map { DemoResult.DemoWarehouseResult(it) as DemoResult }

                    // Loading is emitted first, then Content, and onErrorReturn turns any failure
                    // from clearing, fetching or timing out into an Error item, so one failed
                    // refresh does not end the merged stream.
                    Observable.concat(
                        Observable.just<ISLce<DemoResult>>(ISLce.Loading()),
                        demoDataResultObservable.map { ISLce.Content(it) as ISLce<DemoResult> }.toObservable()
                    )
                        .onErrorReturn { ISLce.Error(throwable = it) }
                },

            ofType(DemoEvent.DemoOrderSelectedEvent::class.java)
                .switchMap { event ->
                    val orderId = event.id
                    // The click is tracked before any request starts, so it is recorded even when
                    // the later fetch fails.
                    analytics.track(AnalyticsEvent("demo_orders", "order_click", mapOf("order_id" to orderId)))

                    // The order id is used as the batch id for a forced remote fetch, and the
                    // 15-second timeout covers only clearing and fetching, not the omega reload or
                    // the saves that follow.
                    val orderResult = demoModeApi.clearDemoMode()
                        .andThen(
                            batchRepo.sendFetchBatchAndOrderItemsRequest(
                                batchId = orderId,
                                forceRemoteFetch = true
                            )
                        )
                        .doOnError { it.printStackTrace() }
                        .timeout(15L, TimeUnit.SECONDS, Schedulers.computation())
                        // update IS batch to use demo order for batch details endpoints
                        // update route and return
                        .flatMap { result ->
                            val batch = result.data!!.copy(
                                isDemo = true,
                                expiresAt = Date()
                            )

                            // A team-specific logger is used when CODEOWNER gives a team, and
                            // TimberLogger.Companion otherwise.
                            val team: Team? = Codeowner_sharedshopper_demoimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                            logger.v("onFetchDemoOrderResponse batch id ${batch.id}")
                            // reload omega -> fetch target -> convert to route -> return route
                            Single.defer {
                                // Omega is reloaded with the batch's machine id and the order id
                                // as text, and its target is resolved to a route. That route is
                                // returned only after the demo order id is saved and the
                                // demo-flagged batch is stored, so a failure in either fails the
                                // whole pick.
                                omega.reload(
                                    batch.machineId!!, orderId.toString()
                                )
                                    .flatMap { omegaTargetRouteResolver.route(it.target) }
                            }
                                .flatMap { route ->
                                    demoModeApi.setDemoModeOrderId(event.id)
                                        .andThen(batchRepo.updateForDemo(batch))
                                        .andThen(Single.just(route))
                                }
                        }

                    // The route is wrapped so the effect and state code can tell it apart from a
                    // warehouse result.
                    val demoDataResultObservable: Single<DemoResult> =
                        orderResult
                            .map { DemoResult.DemoOrderSelectedResult(it) as DemoResult }

                    Observable.concat(
                        Observable.just<ISLce<DemoResult>>(ISLce.Loading()),
                        demoDataResultObservable.map { ISLce.Content(it) as ISLce<DemoResult> }.toObservable()
                    ).onErrorReturn { ISLce.Error(throwable = it) }
                }
        )
    }

    // converts results into side effects
    override fun resultsToEffects(results: Observable<ISLce<DemoResult>>): Observable<DemoOrderSelectedEffect> = results.resultsToEffects()

    @JvmName("resultsToEffectsOf")
    private fun Observable<ISLce<out DemoResult>>.resultsToEffects(): Observable<DemoOrderSelectedEffect> {
        // concatMap keeps effects in result order, and only Content holding
        // DemoOrderSelectedResult yields an effect, while Loading, Error and warehouse results
        // yield nothing.
        return this
            .concatMap { result ->
                if (result is ISLce.Content<*> && (result.contentPacket as DemoResult) is DemoResult.DemoOrderSelectedResult)
                    return@concatMap Observable.just(DemoOrderSelectedEffect((result.contentPacket as DemoResult.DemoOrderSelectedResult).route))
                return@concatMap Observable.empty<DemoOrderSelectedEffect>()
            }
    }

    // applies the results to create the next state
    override fun updateStateWithResult(state: DemoViewState, result: ISLce<out DemoResult>): DemoViewState {
        // Loading and Error keep the current orders, but warehouse Content builds a fresh state,
        // which drops any earlier error. Selected-order Content leaves the state unchanged,
        // because its route leaves as an effect.
        return when (result) {
            is ISLce.Content<*> -> {
                when (val demoResult = result.contentPacket as DemoResult) {
                    is DemoResult.DemoWarehouseResult -> DemoViewState(loading = false, orders = demoResult.warehouses)
                    else -> state
                }
            }
            is ISLce.Loading -> state.copy(loading = true, error = null)
            is ISLce.Error -> state.copy(loading = false, error = result.throwable)
        }
    }
}
