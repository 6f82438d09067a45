/*
 * Base view model for the batch acceptance screen: through the MVI base class it turns a stream of
 * screen events into results, and those results into one-off effects. eventToResults splits events
 * by type, so each kind of event runs in its own merged branch. ScreenLoad, TransitionBatch and
 * both decline events use switchMap, so a newer event of the same kind cancels the work of the one
 * before it. Subclasses supply the abstract hooks for screen loading, partner-pick sign-in and the
 * current route. They can also override the open hooks to sync order items, wrap the batch stream
 * before acceptance or add extra load results.
 */
package com.instacart.shopper.batch_accept_iss

import android.content.res.Resources
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.dashboard.ISDashboardRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolver
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.state.WorkflowStateActivityController
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Every collaborator is a public val so that the function classes in this package can reach it
 * through the view model reference they hold; state goes to MviVM as its starting state.
 */
abstract class BatchAcceptISSVM<T : BatchAcceptISSState>(
    val batchId: Long,
    val res: Resources,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val workflowStateActivityControllerFactory: WorkflowStateActivityController.Factory,
    val jobQueue: JobQueue<BaseJob>,
    val trueTime: TrueTimeIFace,
    val mediaPlayerApi: MediaPlayerApi,
    val dashboardRepo: ISDashboardRepoApi,
    val analyticsApi: AnalyticsApi,
    val clientMonitoring: ClientMonitoringApi,
    val clientMonitoringRoulette: ClientMonitoringRouletteImpl,
    val driverRepo: ISDriverRepoApi,
    val driverProvider: DriverProvider,
    val omegaEngine: OmegaEngine,
    val omegaRouteResolver: OmegaTargetRouteResolver,
    val orderItemsRoulette: OrderItemsRouletteImpl,
    state: T
) : MviVM<BatchAcceptISSEvent, BatchAcceptISSResult, T, BatchAcceptISSEffect>(state) {

    companion object {
        // Emits Loading first, then the wrapped results, and turns an error into a result
        fun <R : BatchAcceptISSResult> withLce(observable: Observable<R>): Observable<BatchAcceptISSResult> {
            // Because concatArray subscribes to the wrapped source only after the Loading source
            // completes, Loading always comes first, and onErrorReturn sits after the concat, so
            // an error from either source is emitted as one result and the stream then completes.
            return Observable.concatArray<BatchAcceptISSResult>(
                Observable.just(BatchAcceptISSResult.Loading()),
                observable.map(WithLceResultFunction)
            )
                .onErrorReturn(WithLceErrorFunction)
        }
    }

    abstract fun hasPartnerPickSignIn(acceptance: ISBatch): Single<Boolean>

    abstract fun currentRouteClass(): Class<out Route>

    /**
     * Called once for each screenLoadResults call, and its output is merged with the other load
     * sources there.
     */
    abstract fun screenLoadResult(currentBatch: ISBatch): Observable<BatchAcceptISSResult>

    abstract fun partnerPickLoadResultMaybe(currentBatch: ISBatch): Observable<BatchAcceptISSResult>

    /**
     * Defaults to false, so the bootstrap step calls the order-items repo only when a subclass
     * opts in.
     */
    open fun needsOrderItemSync(currentBatch: ISBatch): Boolean = false

    /**
     * Identity by default; an override gets the batch stream and returns the stream to use in its
     * place.
     */
    open fun onPreAccept(observable: Observable<ISBatch>): Observable<ISBatch> = observable

    fun declineBatch(event: BatchAcceptISSEvent.DeclineBatch): Observable<BatchAcceptISSResult> {
        // Declining is a Completable, so andThen emits the single Finish effect only after the
        // decline completes, and a failed decline emits no Finish; the doOnSubscribe consumer runs
        // at subscription, before the outcome is known.
        return batchRepo.declineBatch(batchId, event.type)
            .doOnSubscribe(BatchAcceptISSVMDeclineBatchConsumer(this))
            .andThen(Observable.just(BatchAcceptISSResult.Effects(listOf(BatchAcceptISSEffect.Finish()))))
    }

    fun screenLoadResults(batch: ISBatch): Observable<BatchAcceptISSResult> {
        val screenResults = screenLoadResult(batch)
        // Starting from a single Unit lets the filter decide once, from the batch, whether the
        // break-icon branch runs at all; when the filter rejects it, the branch just completes.
        val breakIconResults = Observable.just(Unit)
            .filter(BreakIconNonRunnerFilter<Unit>(batch))
            .flatMap(PartnerPickLoadBreakIconFunction(this))
        // Ticks once a second until the stop condition is met
        val expirationTimerResults = Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.computation())
            .doOnSubscribe(BatchAcceptISSVMExpirationTimer1(this, batch))
            .map(BatchAcceptISSVMExpirationTimer2(this, batch))
            .takeUntil(BatchAcceptISSVMExpirationTimer3)
            .flatMap(BatchAcceptISSVMExpirationTimer4(this, batch))
        // mergeArray subscribes to all five sources at once and interleaves their results, so the
        // timer's first tick comes one second after subscription; the merged stream ends only when
        // every source has completed, or at the first error.
        return Observable.mergeArray(
            screenResults,
            breakIconResults,
            expirationTimerResults,
            partnerPickLoadResultMaybe(batch),
            customScreenLoadResults(batch)
        )
    }

    /**
     * Final, so subclasses change behaviour only through the hooks, never through the event
     * routing.
     */
    final override fun eventToResults(events: Observable<BatchAcceptISSEvent>): Observable<BatchAcceptISSResult> {
        // Only the ScreenLoad branch is wrapped in withLce, so only it emits Loading and turns its
        // errors into results; an error in any other branch ends the merged stream. DeliveryClick
        // maps straight to an effect that opens OrderItemsRoute for that delivery in this batch.
        return Observable.mergeArray(
            withLce(events.ofType(BatchAcceptISSEvent.ScreenLoad::class.java)
                .switchMap(ScreenLoadHandler(this))),
            events.ofType(BatchAcceptISSEvent.TransitionBatch::class.java)
                .switchMap(TransitionBatchFlow(this)),
            events.ofType(BatchAcceptISSEvent.DeliveryClick::class.java)
                .map(BatchAcceptISSVMMapEffects1<Unit>(BatchAcceptISSVMMapEffect1 { event ->
                    BatchAcceptISSEffect.StartActivity(
                        OrderItemsRoute((event as BatchAcceptISSEvent.DeliveryClick).deliveryId, batchId, null)
                    )
                })),
            events.ofType(BatchAcceptISSEvent.DeclineBatch::class.java)
                .switchMap(BatchAcceptISSVMOnDeclineBatch1(this)),
            events.ofType(BatchAcceptISSEvent.ConfirmDeclineBatch::class.java)
                .switchMap(BatchAcceptISSVMOnConfirmDeclineBatch1(this)),
            events.ofType(BatchAcceptISSEvent.StartActivityForDeepLinkAndFinish::class.java)
                .doOnNext { it.icon.type.event?.let {
                        // Only icons whose type carries an event are tracked, under
                        // iss_batch_acknowledge; the deep-link effect and then Finish are emitted
                        // either way, in that order.
                        e -> analyticsApi.track(AnalyticsEvent("iss_batch_acknowledge", e))
                } }
                .map(BatchAcceptISSVMMapEffects1<Unit> { event ->
                    listOf(
                        BatchAcceptISSEffect.StartActivityForDeepLink((event as BatchAcceptISSEvent.StartActivityForDeepLinkAndFinish).icon.deeplink),
                        BatchAcceptISSEffect.Finish()
                    )
                }),
            events.ofType(BatchAcceptISSEvent.AcceptBatchConfirm::class.java)
                .switchMap(BatchAcceptISSVMOnAcceptBatchConfirm1(this))
        )
    }

    final override fun resultsToEffects(results: Observable<BatchAcceptISSResult>): Observable<BatchAcceptISSEffect> {
        // concatMap keeps effects in the order of their results and emits all the effects of one
        // result before any from the next.
        return results.concatMap(ResultsToEffectsFunction)
    }

    fun track(name: String, event: String?, properties: Map<String, Any>) {
        // Works on a copy, so the caller's map is left unchanged, and batch_id overwrites any
        // batch_id key the caller passed.
        val currentProperties = properties.toMutableMap()
        currentProperties["batch_id"] = batchId

        val analyticsEvent = AnalyticsEvent(name, event, properties = currentProperties)
        analyticsApi.track(analyticsEvent)
    }

    /**
     * Empty by default, so it adds nothing to the merge in screenLoadResults unless overridden.
     */
    open fun customScreenLoadResults(batch: ISBatch): Observable<BatchAcceptISSResult> = Observable.empty()
}
