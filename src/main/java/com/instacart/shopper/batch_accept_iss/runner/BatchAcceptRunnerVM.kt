/*
 * Drives the runner batch-acceptance screen by specializing the shared batch-accept view model for
 * batches handed off to a customer or driver. Each step first classifies the offered batch against
 * the shopper's other active batches as a Replacement, an Interruption or Normal. Screen loading
 * turns that type into titles, order details, decline and confirm options plus an analytics event.
 * Accepting a Replacement first moves the replaced batch to a terminal state. Every call to
 * runnerAcceptanceType starts a new repository query, so the screen load, title updates and
 * pre-accept steps each do their own lookup.
 */
package com.instacart.shopper.batch_accept_iss.runner

import android.content.res.Resources
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.dashboard.ISDashboardRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSResult
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSState
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSVM
import com.instacart.shopper.batch_accept_iss.ConfirmDialogViewState
import com.instacart.shopper.batch_accept_iss.RunnerAcceptanceType
import com.instacart.shopper.batch_accept_iss.RunnerAcceptanceViewState
import com.instacart.shopper.batch_accept_iss.RunnerDeclineViewState
import com.instacart.shopper.batch_accept_iss.isRunnerCustomer
import com.instacart.shopper.batch_accept_iss.runnerDelivery
import com.instacart.shopper.batch_accept_iss.runnerTitle
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.isInitialState
import com.instacart.shopper.data.isTerminalState
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_accept_issimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolver
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.utils.getTotalBagsCount
import com.instacart.shopper.state.WorkflowStateActivityController
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * Passes every dependency except featureApi and batchAcceptRunnerRoulette to the base class and
 * starts from an empty Runner state; batchAcceptRunnerRoulette is kept to evaluate this screen's
 * feature toggles.
 */
class BatchAcceptRunnerVM constructor(
    @Named("batch_id") batchId: Long,
    res: Resources,
    batchRepo: ISBatchRepoApi,
    orderItemsRepo: ISOrderItemsRepoApi,
    factory: WorkflowStateActivityController.Factory,
    queue: JobQueue<BaseJob>,
    featureApi: ISFeatureApi,
    trueTime: TrueTimeIFace,
    mediaPlayer: MediaPlayerApi,
    dashboardRepo: ISDashboardRepoApi,
    analyticsApi: AnalyticsApi,
    clientMonitoringApi: ClientMonitoringApi,
    clientMonitoringRoulette: ClientMonitoringRouletteImpl,
    driverRepo: ISDriverRepoApi,
    driverProvider: DriverProvider,
    omegaEngine: OmegaEngine,
    omegaResolver: OmegaTargetRouteResolver,
    val batchAcceptRunnerRoulette: BatchAcceptRunnerRouletteImpl,
    orderItemsRoulette: OrderItemsRouletteImpl
) : BatchAcceptISSVM<BatchAcceptISSState.Runner>(
    batchId,
    res,
    batchRepo,
    orderItemsRepo,
    factory,
    queue,
    trueTime,
    mediaPlayer,
    dashboardRepo,
    analyticsApi,
    clientMonitoringApi,
    clientMonitoringRoulette,
    driverRepo,
    driverProvider,
    omegaEngine,
    omegaResolver,
    orderItemsRoulette,
    BatchAcceptISSState.Runner()
) {
    /**
     * Tells the base class which navigation route this screen belongs to.
     */
    override fun currentRouteClass(): Class<out Route> = Route.Batch.AcceptRunner::class.java

    /**
     * Requests an item sync when at least one delivery has no order items loaded; a batch with no
     * deliveries never requests one.
     */
    override fun needsOrderItemSync(batch: ISBatch): Boolean {
        return batch.orderDeliveries.any { it.orderItems.isEmpty() }
    }

    /**
     * Runner batches have no partner-pick sign-in, so the base flow always gets false here.
     */
    override fun hasPartnerPickSignIn(batch: ISBatch): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * No partner-pick load results apply to runners; the empty stream completes at once and adds
     * nothing to the screen load.
     */
    override fun partnerPickLoadResultMaybe(batch: ISBatch): Observable<BatchAcceptISSResult> {
        return Observable.empty()
    }

    /**
     * Runs before acceptance. switchMap drops any unfinished transition for an earlier emission
     * when a newer batch arrives. Only a Replacement does extra work, and the batch is passed on
     * only after that work completes.
     */
    override fun onPreAccept(observable: Observable<ISBatch>): Observable<ISBatch> {
        return observable.switchMap { batch ->
            batch.runnerAcceptanceType().flatMapObservable { type ->
                if (type is RunnerAcceptanceType.Replacement) {
                    // Records which active batch is being replaced before its state is changed.
                    codeownerLogger().i("Accept Batch [$batchId], replacing [${type.activeBatch}]")

                    // When this toggle is on and the replaced batch is a runner_driver batch, only
                    // the batch is made terminal and its deliveries are left untouched.
                    val replaceBatchCompleteOnly =
                        (batchAcceptRunnerRoulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_fs_runner_driver_replace_batch_complete_only"))

                    // Runner-driver batches may only need the batch itself completed, not its deliveries
                    val batchCompletion = if (replaceBatchCompleteOnly && type.activeBatch.batchType == ISBatchType.runner_driver) {
                        // Moves only the replaced batch itself to a terminal state.
                        batchRepo.transitionBatchToTerminalState(type.activeBatch)
                    } else {
                        // Default path, which moves the replaced batch and all its deliveries to a
                        // terminal state.
                        batchRepo.transitionBatchAndDeliveriesToTerminalState(type.activeBatch)
                    }

                    // andThen holds the accepted batch back until the completion finishes; if the
                    // completion errors, the error goes downstream and the batch is not emitted.
                    batchCompletion.andThen(Observable.just(batch))
                } else {
                    // Normal and Interruption types pass the batch through unchanged.
                    Observable.just(batch)
                }
            }
        }
    }

    /**
     * Gives the extra title stream only for an Interruption whose runner delivery already has a
     * customer arrival time; in every other case no title updates are emitted.
     */
    override fun customScreenLoadResults(batch: ISBatch): Observable<BatchAcceptISSResult> = with(batch) {
        runnerAcceptanceType().flatMapObservable { acceptanceType ->
            val arrivalTime = runnerDelivery()?.properties?.customerArrivedAt
            if (acceptanceType is RunnerAcceptanceType.Interruption && arrivalTime != null) {
                // Alternate between the regular title and the interruption title every 3 seconds
                Observable.interval(3, 3, TimeUnit.SECONDS, Schedulers.computation()).map { interval ->
                    when {
                        // The first tick, 0, comes 3 seconds in and is even, so it shows an
                        // interruption title. Tick 1 at 6 seconds shows the regular runner title,
                        // and tick 2 at 9 seconds shows the interruption title again.
                        interval % 2 != 0L -> runnerTitle(res)
                        // The interruption wording depends on whether the handoff goes to a
                        // customer or to a driver.
                        isRunnerCustomer() -> res.getString(R.string.is_batchAcceptRunner_titleInterruptionCustomer)
                        else -> res.getString(R.string.is_batchAcceptRunner_titleInterruptionDriver)
                    }
                }.map { sideChannelTitle ->
                    BatchAcceptISSResult.UpdateTitle(sideChannelTitle)
                }
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Folds each result into the Runner state. Loading turns the spinner on, a ScreenLoadRunner
     * replaces every view field and clears loading, and any result type not listed here only
     * clears loading.
     */
    override fun updateStateWithResult(state: BatchAcceptISSState.Runner, result: BatchAcceptISSResult): BatchAcceptISSState.Runner {
        val s = state as BatchAcceptISSState.Runner
        val r = result as BatchAcceptISSResult
        return when (r) {
            is BatchAcceptISSResult.Loading -> s.copy(
                loading = true
            )
            is BatchAcceptISSResult.AcceptCountdownTimer -> s.copy(
                runnerSecondsSinceArrival = r.runnerSecondsSinceArrival,
                timerState = r.timerState
            )
            is BatchAcceptISSResult.UpdateTitle -> s.copy(
                title = r.title
            )
            is BatchAcceptISSResult.ScreenLoadRunner -> {
                // Each field is taken from the result, so a null in the result clears whatever the
                // state held before.
                s.copy(
                    loading = false,
                    title = r.title,
                    orderDetails = r.orderDetails,
                    mainImage = r.mainImage,
                    interruptionFooter = r.interruptionFooter,
                    customerArrivedAt = r.customerArrivedAt,
                    declineViewState = r.declineViewState,
                    acceptConfirmation = r.acceptConfirmation,
                    acceptButtonText = r.acceptButtonText
                )
            }
            else -> s.copy(
                loading = false
            )
        }
    }

    /**
     * Looks for the first active batch that is neither initial nor terminal and is not this batch.
     * A runner batch gives Replacement, any other batch gives Interruption, and none gives Normal.
     * cache() only shares the result between subscribers of this one returned Single.
     */
    fun ISBatch.runnerAcceptanceType(): Single<RunnerAcceptanceType> {
        return batchRepo.currentActiveBatches()
            .map { activeBatches ->
                codeownerLogger().v("current batches: ${activeBatches.map { it.id }}")
                ISOptional(
                    activeBatches
                        .firstOrNull { !it.isInitialState() && !it.isTerminalState && it.id != this.id }
                )
            }
            .map {
                when {
                    // The safe calls send a missing batch or batch type to the later branches
                    // instead of throwing.
                    it.value?.batchType?.isRunner() == true -> RunnerAcceptanceType.Replacement(it.value())
                    // isPresent is checked before value(), so value() is only read when an active
                    // batch exists.
                    it.isPresent && !it.value().batchType.isRunner() -> RunnerAcceptanceType.Interruption(it.value())
                    else -> RunnerAcceptanceType.Normal
                }
            }
            .timeout(5, TimeUnit.SECONDS, Schedulers.computation())
            .onErrorReturn {
                // A repository error, or no answer within 5 seconds, is logged and turned into
                // Normal, so callers never get an error from this Single.
                codeownerLogger().a(it, "Error loading RunnerAcceptanceType")
                RunnerAcceptanceType.Normal
            }
            .doOnSuccess { type ->
                codeownerLogger().d("RunnerAcceptanceType: ${type::class.java.simpleName}")
            }
            .cache()
    }

    /**
     * Builds the whole runner view state from the batch and its acceptance type, then records an
     * analytics event each time a screen load result is emitted.
     */
    override fun screenLoadResult(currentBatch: ISBatch): Observable<BatchAcceptISSResult> = with(currentBatch) {
        runnerAcceptanceType().toObservable().map { type ->
            val replaceCopyToggle = FeatureToggle("mp_shopper_enterprise_picking_and_tools_tote_picking_runner_copy")
            // The toggle picks between the tote-label plural and the bag plural for the bag count
            // text.
            val toteCopyEnabled = (batchAcceptRunnerRoulette.client as RouletteClient).evaluate(replaceCopyToggle)
            val title = runnerTitle(res)
            // The order count is only shown for batches with more than one delivery; for a single
            // order it is null and listOfNotNull drops it.
            val orderCount =
                if (orderDeliveries.size > 1) res.getQuantityString(
                    com.instacart.shopper.core.utils.android.R.plurals.is_num_orders,
                    orderDeliveries.size,
                    orderDeliveries.size
                ) else null
            // Uses the server item count when it is positive and otherwise the loaded item list.
            // For example, deliveries with orderItemCount 5, and with 0 but 4 loaded items, give
            // totalOrderItems 9.
            val totalOrderItems = orderDeliveries.sumOf {
                if (it.orderItemCount > 0)
                    it.orderItemCount
                else
                    it.orderItems.size
            }
            val numBags = orderDeliveries.sumOf { it.getTotalBagsCount() }
            val bags = if (toteCopyEnabled) res.getQuantityString(
                R.plurals.tote_picking_num_labels,
                numBags,
                numBags
            )
            else
                res.getQuantityString(com.instacart.shopper.data.R.plurals.is_num_bags, numBags, numBags)
            // The bag count is followed by the item count in parentheses.
            val orderItemCount = "$bags (${
                res.getQuantityString(
                    com.instacart.shopper.core.utils.android.R.plurals.is_num_items,
                    totalOrderItems,
                    totalOrderItems
                )
            })"
            val alcohol =
                if (orderDeliveries.any { it.isAlcoholic }) res.getString(R.string.is_alcohol) else null
            // Joins the parts that are present, in the order count, items, alcohol, with " • "; at
            // least the bag and item part is always there.
            val orderDetails = listOfNotNull(
                orderCount,
                orderItemCount,
                alcohol
            ).joinToString(separator = " • ")
            val runnerDelivery = runnerDelivery()
            // No image is shown when the batch has no runner delivery; otherwise the image depends
            // on whether the handoff goes to a customer or a driver.
            val mainImage = runnerDelivery?.let { if (isRunnerCustomer()) R.drawable.is_runner_customer_arrived else R.drawable.is_runner_driver_arrived }
            // Only an interruption gets a footer, worded for either a customer or a driver
            // handoff.
            val interruptionFooter = when {
                type !is RunnerAcceptanceType.Interruption -> null
                isRunnerCustomer() -> res.getString(R.string.is_batchAcceptRunner_footerInterruptionCustomer)
                else -> res.getString(R.string.is_batchAcceptRunner_footerInterruptionDriver)
            }
            val customerArrivedAt = runnerDelivery?.properties?.customerArrivedAt
            // Replacement and Interruption offer a "still busy" decline with their own decline
            // type, while Normal has no decline state.
            val declineViewState = when (type) {
                is RunnerAcceptanceType.Replacement -> RunnerDeclineViewState(
                    res.getString(R.string.is_newOrderAccept_decline_stillBusy),
                    BatchDeclineBtn.Type.DeclineReplacing
                )
                is RunnerAcceptanceType.Interruption -> RunnerDeclineViewState(
                    res.getString(R.string.is_newOrderAccept_decline_stillBusy),
                    BatchDeclineBtn.Type.DeclineInterruption
                )
                is RunnerAcceptanceType.Normal -> null
            }
            val confirmButtonText = res.getString(R.string.is_accept)
            // Only a replacement asks for confirmation. The subtitle names the replaced batch's
            // runner user, and falls back to the missing-name string when that name is null or
            // blank.
            val acceptConfirmation = if (type is RunnerAcceptanceType.Replacement) {
                ConfirmDialogViewState(
                    title = res.getString(R.string.is_batchAcceptRunner_replacementConfirmation_title),
                    subtitle = if (type.activeBatch.runnerDelivery()?.user?.nameWithLastInitial.isNullOrBlank())
                        res.getString(R.string.batchAcceptRunner_replacementConfirmation_missingName)
                    else
                        res.getString(
                            R.string.is_batchAcceptRunner_replacementConfirmation_subtitle,
                            type.activeBatch.runnerDelivery()?.user?.nameWithLastInitial
                        ),
                    confirmCopy = confirmButtonText,
                    cancelCopy = res.getString(com.telvaren.coreui.R.string.is_cancel)
                )
            } else null
            // A Normal acceptance uses the handoff accept label, and the other two types use the
            // plain accept label.
            val acceptButtonText = if (type == RunnerAcceptanceType.Normal)
                res.getString(R.string.is_accept_handoff)
            else res.getString(R.string.is_accept)
            // The type is paired with the view state so the next step can use it for analytics.
            type to RunnerAcceptanceViewState(
                title = title,
                orderDetails = orderDetails,
                mainImage = mainImage,
                interruptionFooter = interruptionFooter,
                customerArrivedAt = customerArrivedAt,
                declineViewState = declineViewState,
                acceptConfirmation = acceptConfirmation,
                acceptButtonText = acceptButtonText
            )
        }.map { (type, state) ->
            val handoffTo = if (isRunnerCustomer()) "customer" else "driver"
            // A recorded customer arrival time marks the handoff as "waiting", and no arrival time
            // marks it as "approaching".
            val urgencyType = if (state.customerArrivedAt == null) "approaching" else "waiting"
            // acceptance_kind is the lowercased class name of the type, for example "replacement"
            // or "interruption".
            analyticsApi.track(AnalyticsEvent(
                event = "runner.acceptance.shown",
                properties = mapOf(
                    "batch_id" to this@BatchAcceptRunnerVM.batchId,
                    "acceptance_kind" to type::class.simpleName?.lowercase(),
                    "handoff_to" to handoffTo,
                    "urgency_type" to urgencyType
                )
            ))

            // Copies the view state into the result that updateStateWithResult applies.
            BatchAcceptISSResult.ScreenLoadRunner(
                title = state.title,
                orderDetails = state.orderDetails,
                mainImage = state.mainImage,
                interruptionFooter = state.interruptionFooter,
                customerArrivedAt = state.customerArrivedAt,
                declineViewState = state.declineViewState,
                acceptConfirmation = state.acceptConfirmation,
                acceptButtonText = state.acceptButtonText
            )
        }
    }

    // Logger of the team owning this module, falling back to the shared logger
    private fun codeownerLogger(): Logger {
        val team = Codeowner_sharedshopper_batch_accept_issimpl.CODEOWNER
        // The !! throws if the owning team has no entry in teamTimberLoggers.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
    }
}
