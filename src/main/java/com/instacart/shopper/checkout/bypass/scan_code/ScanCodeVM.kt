/*
 * View model for the bypass-checkout scan-code screen, built on the MVI base. Events come in
 * through accept and become result streams in eventToResults. Each result is folded into
 * ScanCodeState by updateStateWithResult and may also produce a one-shot effect in
 * resultsToEffects. A ScreenLoad event must arrive first. It sets the lateinit meta and loads the
 * batch data that the later handlers wait on. It also starts checkout-status polling and the toast
 * timers. Analytics is sent both from the stream code and from the reducer.
 */
package com.instacart.shopper.checkout.bypass.scan_code

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISCheckoutProcessType
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.BypassCheckoutApiImpl
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.bypass.scan.code.impl.R
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_scan_codeimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateScanCode
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Depends on the batch repo, the checkout-status API, analytics, the omega transitioner for screen
 * moves and meta, and the roulette toggles. The injected computationScheduler drives only the 15 s
 * scan timer, while the toast interval runs on Schedulers.io().
 */
class ScanCodeVM(
    private val batchId: BatchId,
    private val batchApi: ISBatchRepoApi,
    private val bypassCheckoutApi: BypassCheckoutApiImpl,
    private val analytics: CheckoutAnalyticsImpl,
    private val omega: OmegaStateTransitioner,
    private val roulette: RouletteClient,
    private val computationScheduler: Scheduler
) : MviVM<ScanCodeEvent, ScanCodeResult, ScanCodeState, ScanCodeEffect>(ScanCodeState()), Consumer<ScanCodeEvent> {

    /**
     * Ideally this is never uninitialized, because ScreenLoad has to be accepted first which
     * also inits [meta]
     */
    lateinit var meta: OmegaStateScanCode.MetaScanCode

    /**
     * Implementing Consumer lets a UI event stream subscribe to the view model directly. Every
     * event is handed unchanged to the base class's processInput.
     */
    override fun accept(t: ScanCodeEvent) {
        processInput(t)
    }

    override fun eventToResults(events: Observable<ScanCodeEvent>): Observable<out ScanCodeResult> {
        // Each ScreenLoad fetches the batch once and pairs it with every meta emission from omega.
        // switchMap drops the previous load chain when another ScreenLoad arrives.
        val batch = events.ofType<ScanCodeEvent.ScreenLoad>()
            .switchMap { event ->
                batchApi.batchOnce(this.batchId.value, true)
                    .flatMapMaybe {
                        Maybe.just(it.value())
                    }.flatMapObservable { batch ->
                        omega.meta(OmegaStateScanCode.MetaScanCode::class).map { meta -> batch to meta }
                    }
                    .switchMap({ (batch, meta) ->
                        this.meta = meta

                        // Runs once per meta emission, not once per screen, so a re-emitted meta
                        // tracks the entered event again.
                        analytics.track(
                            AnalyticsEvent(
                                event = "batch.checkout_bypass.scan_code_entered",
                                properties = mapOf(
                                    "batch_id" to this.batchId.value,
                                    "warehouse_id" to meta.warehouseId,
                                    "warehouse_location_id" to meta.warehouseLocationId
                                )
                            )
                        )
                        // True only when itemAuditRequired is exactly true (null counts as false)
                        // and the toggle is on. This one flag drives both the timer below and
                        // hasBypassImprovements in state.
                        val scanTimerEnabled = meta.itemAuditRequired == true && roulette.evaluate(
                            FeatureToggle("mp_shopper_fs_meijer_bypass_improvements")
                        )

                        // hasBypassImprovements carries the same flag into state. The ScreenLoad
                        // reducer uses it to hold back continuing and to set the scan timer.
                        val data = ScanCodeData(
                            batch = batch,
                            meta = meta,
                            hasBypassImprovements = scanTimerEnabled,
                            trackingCard = null
                        )

                        // Logs the ids of order deliveries whose checkout status is
                        // AUDITING_IN_PROGRESS, joined with commas, for example "12,34".
                        if(data.isAuditing()) {
                            val team = Codeowner_sharedshopper_checkout_bypass_scan_codeimpl.CODEOWNER
                            // Uses the team's logger when CODEOWNER is non-null and the shared
                            // TimberLogger otherwise. The !! throws if teamTimberLoggers has no
                            // entry for that team.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.i(
                                "Auditing batch",
                                LogValue("batch_id", batch.id),
                                LogValue(
                                    "order_delivery_ids",
                                    batch.orderDeliveries.filter {
                                        it.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.AUDITING_IN_PROGRESS
                                    }.map { it.id }.joinToString(",")
                                )
                            )
                        }

                        // merge subscribes to this first and it emits synchronously, so the
                        // ScreenLoad result reaches the reducer before any timer result.
                        val loadedResult = Observable.just(ScanCodeResult.ScreenLoad(data))

                        val timerTrigger = if (scanTimerEnabled) {
                            // Emits a single ScanTimerFinished after SCAN_DURATION (15 s), which
                            // lets the shopper continue, which the load held back.
                            Observable.timer(SCAN_DURATION.toLong(DurationUnit.SECONDS), TimeUnit.SECONDS, computationScheduler).map {
                                // The cast widens the type so both branches of the if produce
                                // Observable<ScanCodeResult>.
                                ScanCodeResult.ScanTimerFinished() as ScanCodeResult
                            }
                        } else {
                            Observable.empty<ScanCodeResult>()
                        }

                        // This is inside flatMap over omega.meta, so every new meta emission sends
                        // another ScreenLoad and starts another timer. switchMap disposes the
                        // earlier timer when a new meta arrives.
                        Observable.merge(loadedResult, timerTrigger)
                    })
            }

        // Polling subscribes to omega.meta separately from the load stream. Because it uses
        // flatMap over meta, each meta emission adds another interval and another status poll
        // without disposing the earlier ones. startWith emits one Loading when this stream is
        // subscribed, not once per ScreenLoad.
        val polledCheckout = events.ofType<ScanCodeEvent.ScreenLoad>()
            .switchMap { _ ->
                omega.meta(OmegaStateScanCode.MetaScanCode::class)
                    .flatMap { meta ->
                        /**
                         * This interval keeps track of the timer in parallel to the polling. Runs on every second.
                         *
                         * This waits for the data presence & the lack of status in order to start the timers.
                         * From there there are certain number of seconds that trigger the timers.
                         *
                         * This cold observable gets invoked once per every screenload
                         */
                        val timerTrigger = Observable.interval(
                            1, 1, TimeUnit.SECONDS, Schedulers.io()
                        ).flatMap({ n ->
                            /**
                             * Emits a toast tick only while data is loaded and neither a tracking card
                             * is present nor the batch is being audited.
                             */
                            viewState.flatMap({ data ->
                                data.data?.let { Observable.just(it) } ?: Observable.empty()
                            }, false).take(1).flatMap({ data ->
                                if (data.trackingCard == null && !data.isAuditing()) {
                                    // interval(1, 1) emits 0 after one second, so n equals the
                                    // tick value one second later. For example, primary (5) fires
                                    // about 6 s in, secondary (20) about 21 s in, and tertiary
                                    // (60) about 61 s in, each counted from this meta emission.
                                    // Each tick reads the current state once through take(1).
                                    // While data is still null it emits nothing for that second,
                                    // so a missed tick second is not retried.
                                    when (n) {
                                        primaryTimerTick -> Observable.just(ScanCodeResult.BypassTimerTick(TimerToastType.PRIMARY))
                                        secondaryTimerTick -> Observable.just(ScanCodeResult.BypassTimerTick(TimerToastType.SECONDARY))
                                        tertiaryTimerTick -> Observable.just(ScanCodeResult.BypassTimerTick(TimerToastType.TERTIARY))
                                        else -> Observable.empty()
                                    }
                                } else {
                                    Observable.empty()
                                }
                            }, false)
                        }, false)
                        // Each checkout-process emission is tracked and wrapped as a
                        // CheckoutProcess result. The reducer then copies its tracking card into
                        // state, and a non-null card stops the toast ticks above.
                        val checkoutStatus = bypassCheckoutApi.refreshCheckoutStatuses(batchId.value, meta)
                            .map {
                                analytics.track(
                                    AnalyticsEvent(
                                        event = "batch.checkout_bypass.checkout_process_received",
                                        properties = mapOf(
                                            "batch_id" to batchId.value,
                                            "checkout_process" to it.delivery.checkoutProcess,
                                            "warehouse_id" to meta.warehouseId,
                                            "warehouse_location_id" to meta.warehouseLocationId
                                        )
                                    )
                                )
                                ScanCodeResult.CheckoutProcess(it)
                            }
                        // Ticks and status responses share one output, so both keep running until
                        // the next ScreenLoad's switchMap disposes them.
                        Observable.merge(timerTrigger, checkoutStatus)
                    }
            }.startWith(Observable.just(ScanCodeResult.Loading()))

        // Builds the effect only from the event's own card and logo URL, without reading state.
        // The reducer leaves state unchanged for EffectResult, and resultsToEffects unwraps the
        // effect.
        val zoomCardClicks = events.ofType<ScanCodeEvent.ZoomCardClicked>()
            .map {
                ScanCodeResult.EffectResult(
                    ScanCodeEffect.ShowFullScreenBarcode(
                        card = it.card,
                        warehouseLogoUrl = it.warehouseLogoUrl
                    )
                )
            }

        // Produces no result; the move happens as a side effect. switchMapMaybe disposes a move
        // still in flight if another MoveForward arrives.
        val nextEvents = events.ofType<ScanCodeEvent.MoveForward>()
            .switchMapMaybe {
                omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Maybe.empty<ScanCodeResult>())
            }

        // Same as forward, but moves to the previous step.
        val prevEvents = events.ofType<ScanCodeEvent.MoveBack>()
            .switchMapMaybe {
                omega.move(OmegaState.MoveType.PREV)
                    .andThen(Maybe.empty<ScanCodeResult>())
            }

        // Waits until state holds data, then tracks the fallback with the detrimental action type
        // name (null if absent) before moving to the bypass-failure step. A second press cancels a
        // first one still waiting.
        val manualFallbackEvents = events.ofType<ScanCodeEvent.FallBackToNonBypass>().switchMap {
            viewState.flatMap({ it.data?.let { Observable.just(it) } ?: Observable.empty() }, false).take(
                1
            ).flatMapMaybe {
                analytics.trackBypassCheckoutManualFallbackTriggered(
                    batchId.value,
                    it.meta.detrimentalAction?.actionType?.name,
                    it.meta.warehouseId,
                    it.meta.warehouseLocationId
                )
                // Emits no result, only the omega move.
                omega.move(OmegaState.MoveType.CHECKOUT_BYPASS_FAILURE)
                    .andThen(Maybe.empty<ScanCodeResult>())
            }
        }

        // The toast built in the BypassTimerTick reducer sends this event from its toastResult
        // callback, so the toast is cleared here.
        val removeToast = events.ofType<ScanCodeEvent.CleanupTheToast>().map {
            ScanCodeResult.CleanupTheToast()
        }

        // flatMap keeps every press, so each press emits its own effect once data exists. It reads
        // the field meta rather than the data's meta. meta is already set by then, because the
        // load assigns it before the data can reach state.
        val cantScanCodeEvents = events.ofType<ScanCodeEvent.CantScanCode>().flatMap {
            viewState.flatMap({ it.data?.let { Observable.just(it) } ?: Observable.empty() }, false).take(1).map {
                analytics.trackCantScanCodePressed(
                    batchId.value,
                    meta.warehouseId,
                    meta.warehouseLocationId
                )

                // Wraps the effect so the reducer leaves state unchanged and resultsToEffects
                // unwraps it.
                ScanCodeResult.EffectResult(
                    ScanCodeEffect.ShopperIndicatedBypassFailure(meta)
                )
            }
        }

        // Tracks the help-center tap with the SCAN_CODE source screen once data is loaded. The
        // other arguments are fixed constants, and no result is emitted.
        val helpCenterTap = events.ofType<ScanCodeEvent.HelpCenterSelected>().switchMap {
            viewState.flatMap({ it.data?.let { Observable.just(it) } ?: Observable.empty() }, false).take(
                1
            ).flatMap({
                analytics.trackHelpCenterTapped(
                    batchId.value,
                    -1L,
                    it.meta.warehouseId,
                    it.meta.warehouseLocationId,
                    -1,
                    -1,
                    "",
                    "",
                    CheckoutAnalytics.CheckoutSourceScreen.SCAN_CODE
                )
                Observable.empty<ScanCodeResult>()
            }, false)
        }

        // Merges every handler into the one result stream. Each handler reacts only to its own
        // event type through ofType.
        return Observable.mergeArray(
            // load event
            batch,
            // polled event
            polledCheckout,
            // zoom card
            zoomCardClicks,
            // next page events
            nextEvents,
            // prev events
            prevEvents,
            // manual fallback
            manualFallbackEvents,
            // remove the toast
            removeToast,
            // cant scan code button pressed
            cantScanCodeEvents,
            // open help center
            helpCenterTap
        )
    }

    /**
     * switchMap disposes the inner stream of the previous result as soon as the next result
     * arrives. This includes an omega.move started for an APPROVED status.
     */
    override fun resultsToEffects(results: Observable<ScanCodeResult>): Observable<out ScanCodeEffect> {
        return results.switchMap { result ->
            when (result) {
                is ScanCodeResult.BypassTimerTick -> when (result.toastType) {
                    // Primary and secondary ticks only show a toast through the reducer and
                    // produce no effect.
                    TimerToastType.PRIMARY, TimerToastType.SECONDARY -> Observable.empty<ScanCodeEffect>()
                    // The tertiary tick, about 61 s in with no tracking card and no audit, ends
                    // the flow as a server-indicated failure.
                    TimerToastType.TERTIARY -> Observable.just(ScanCodeEffect.ServerIndicatedBypassFailure(meta))
                }
                is ScanCodeResult.EffectResult -> result.effect?.let { Observable.just(it) } ?: Observable.empty()
                is ScanCodeResult.CheckoutProcess -> {
                    val checkoutStatus =
                        result.checkoutProcessResponse.delivery.checkoutProcess
                    val cancelBypassBatch =
                        roulette.evaluate(FeatureToggle("mp_shopper_fs_android_cancel_bypass_batch"))
                    // && binds tighter than ||, so this reads (toggle && PAYMENT_BYPASS &&
                    // CANCELED) || actionRequired != null. A non-null actionRequired alone is
                    // enough, whatever the toggle says. For example, a CANCELED payment-bypass
                    // process with the toggle off falls through to the next branch instead.
                    if (cancelBypassBatch && checkoutStatus?.processType == ISCheckoutProcessType.PAYMENT_BYPASS
                        && checkoutStatus?.checkoutStatus == ISCheckoutProcessStatus.CANCELED || checkoutStatus?.actionRequired != null
                    )
                    {
                        // The isInitialized check is needed because a status could arrive before
                        // meta is set. Tracking is skipped then, but the effect is still emitted.
                        if (checkoutStatus?.actionRequired != null && ::meta.isInitialized) {
                            analytics.trackBypassCheckoutActionRequired(
                                batchId.value,
                                meta.warehouseId,
                                meta.warehouseLocationId,
                                checkoutStatus.actionRequired
                            )
                        }
                        // bypass feature toggle enabled and processType is bypass checkout
                        // and checkoutStatus is CANCELED or there's action required
                        Observable.just(ScanCodeEffect.BypassActionRequired(batchId = batchId.value))
                    }
                    // Checkout was rejected or canceled, or the audit failed, and the process is finalized
                    else if ((checkoutStatus?.checkoutStatus == ISCheckoutProcessStatus.REJECTED
                        || checkoutStatus?.checkoutStatus == ISCheckoutProcessStatus.CANCELED
                        || checkoutStatus?.trackingCard?.scanStatus == ScanStatus.AUDIT_FAILED)
                        && checkoutStatus?.finalizedAt != null
                    ) {
                        // Reached for REJECTED, for CANCELED when the first branch didn't match,
                        // or for AUDIT_FAILED on the tracking card, and only once finalizedAt is
                        // set. A non-finalized rejection produces no effect and polling goes on.
                        analytics.trackBypassCheckoutRejectedOrCancelled(
                            batchId.value,
                            meta.warehouseId,
                            meta.warehouseLocationId,
                            checkoutStatus.checkoutStatus
                        )
                        Observable.just(ScanCodeEffect.ServerIndicatedBypassFailure(meta))
                    }
                    // autodismiss the screen upon success
                    else if (checkoutStatus?.checkoutStatus == ISCheckoutProcessStatus.APPROVED) {
                        // The screen leaves on its own only when autoDismissScanCode is exactly
                        // true. Otherwise an APPROVED status produces nothing and the shopper
                        // moves forward by hand.
                        if (meta.autoDismissScanCode == true) {
                            omega.move(OmegaState.MoveType.NEXT).andThen(Observable.empty<ScanCodeEffect>())
                        } else Observable.empty()
                    } else Observable.empty()
                }
                // no effect for these results
                is ScanCodeResult.ScreenLoad,
                is ScanCodeResult.ScanTimerFinished,
                is ScanCodeResult.Loading,
                is ScanCodeResult.CleanupTheToast -> {
                    Observable.empty<ScanCodeEffect>()
                }
            }
        }
    }

    /**
     * Pure state transitions, apart from the analytics and logging in some branches.
     */
    override fun updateStateWithResult(state: ScanCodeState, result: ScanCodeResult): ScanCodeState {
        return when (result) {
            is ScanCodeResult.Loading -> {
                // Only a CheckoutProcess result sets isLoading back to false.
                state.copy(isLoading = true)
            }
            is ScanCodeResult.CheckoutProcess -> {
                // A delivery with bypass checkout disabled is logged as an error, but its tracking
                // card is still applied below.
                if (!result.checkoutProcessResponse.delivery.isBypassCheckoutEnabled) {
                    val team = Codeowner_sharedshopper_checkout_bypass_scan_codeimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(
                        "Bypass checkout is disabled when scanning code",
                        LogValue("delivery_id", result.checkoutProcessResponse.delivery.id)
                    )
                }

                // If no ScreenLoad data is in state yet, the tracking card is dropped and data
                // stays null. A process with no tracking card clears any card already shown, which
                // lets the toast ticks run again.
                state.copy(
                    isLoading = false,
                    data = state.data?.let { data ->
                        val process = result.checkoutProcessResponse.delivery.checkoutProcess
                        data.copy(
                            trackingCard = process?.trackingCard
                        )
                    }
                )
            }
            is ScanCodeResult.BypassTimerTick -> {
                // The tertiary tick uses a title string. Its failure effect comes separately from
                // resultsToEffects.
                val toastKey = when(result.toastType) {
                    TimerToastType.PRIMARY -> R.string.scan_code_timer_toast_primary
                    TimerToastType.SECONDARY -> R.string.scan_code_timer_toast_secondary
                    TimerToastType.TERTIARY -> R.string.scan_code_timer_toast_tertiary_title
                }

                // meta is safe to read here, because a tick is only emitted once data exists, and
                // that happens after the load assigned meta.
                analytics.track(
                    AnalyticsEvent(
                        event = "batch.checkout_bypass.timer_toast_shown",
                        properties = mapOf(
                            "batch_id" to this.batchId.value,
                            "timer_toast_type" to when(result.toastType) {
                                TimerToastType.PRIMARY -> CheckoutAnalytics.BypassTimerToast.PRIMARY
                                TimerToastType.SECONDARY -> CheckoutAnalytics.BypassTimerToast.SECONDARY
                                TimerToastType.TERTIARY -> CheckoutAnalytics.BypassTimerToast.TERTIARY
                            }.propertyName,
                            "warehouse_id" to meta.warehouseId,
                            "warehouse_location_id" to meta.warehouseLocationId
                        )
                    )
                )

                // A new tick replaces any toast still shown. The callback feeds CleanupTheToast
                // back, which clears the toast below.
                state.copy(
                    toast = ToastEffectSpec(
                        ResourceText(toastKey),
                        toastResult = { processInput(ScanCodeEvent.CleanupTheToast()) }
                    )
                )
            }
            is ScanCodeResult.EffectResult -> {
                state
            }
            is ScanCodeResult.ScanTimerFinished -> {
                // Sent by the 15 s scan timer, and releases the block that ScreenLoad set.
                state.copy(canContinue = true)
            }
            is ScanCodeResult.ScreenLoad -> {
                result.data.let { data ->
                    val b = data.batch

                    // True only for a non-null warehouseId other than -1. For example, id 42 is
                    // looked up in allWarehouses and falls back to the batch warehouse if no match
                    // is found, while null or -1 goes straight to the batch warehouse.
                    val warehouseToBeResolved = data.meta.warehouseId?.let {
                        it != -1L
                    } ?: false

                    val warehouse = if(warehouseToBeResolved) {
                        b.allWarehouses.find { w -> w.id == data.meta.warehouseId }
                            ?: b.warehouse
                    } else {
                        b.warehouse
                    }
                    // A missing warehouse or logo leaves an empty URL rather than null.
                    val warehouseLogo = warehouse?.logoUrl ?: ""
                    // With improvements on, continuing waits for the 15 s scan timer until
                    // ScanTimerFinished. With them off, the shopper can continue at once and there
                    // is no timer.
                    state.copy(
                        data = data,
                        warehouseLogoUrl = warehouseLogo,
                        canContinue = !data.hasBypassImprovements,
                        scanTimerDuration = if(data.hasBypassImprovements) {
                            // The duration is exposed so the UI can show the same countdown that
                            // the timer in eventToResults waits for.
                            SCAN_DURATION
                        } else {
                            null
                        }
                    )
                }
            }
            is ScanCodeResult.CleanupTheToast -> {
                state.copy(toast = null)
            }
        }
    }

    companion object {
        /**
         * Shared by the timer in eventToResults and the scanTimerDuration in state, so both always
         * agree on 15 s.
         */
        val SCAN_DURATION = 15.toDuration(DurationUnit.SECONDS)
    }

    /**
     * These 3 ticks are seconds to show the toast
     *
     * The timer runs from when [ScanCodeData] gets loaded and
     * [ScanCodeData.trackingCard] is not ready.
     */
    val primaryTimerTick = 5L
    /**
     * Matched exactly against the interval index n, so an index that is skipped while data is
     * missing never fires this toast.
     */
    val secondaryTimerTick = 20L
    /**
     * Besides its toast, this tick also makes resultsToEffects emit ServerIndicatedBypassFailure.
     */
    val tertiaryTimerTick = 60L
}
