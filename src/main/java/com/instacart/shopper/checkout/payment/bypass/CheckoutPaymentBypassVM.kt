/*
 * Drives the payment bypass checkout screen in an MVI loop. Each incoming event type is routed to
 * its own handler, whose results are folded one by one into an immutable
 * CheckoutPaymentBypassState. Results of the Effect type also leave the loop as one-off effects.
 * The reducer also writes the cached warehouse ids and sends analytics while it builds each new
 * state, so those side effects happen once per reduced result. The transformer is created with a
 * reference to this instance, and clearing the view model signals every subscriber of the timer
 * cancellation subject.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatus
import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatusSpec
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.toEmpty
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_payment_bypassimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Named

/**
 * Most dependencies are kept as internal properties rather than plain constructor parameters, and
 * the handler objects built in eventToResults each receive this instance. The initial state is a
 * default CheckoutPaymentBypassState.
 */
class CheckoutPaymentBypassVM(
    factory: CheckoutPaymentBypassStateTransformer.Factory,
    internal val batchId: BatchId,
    @Named("order_delivery_id") internal val deliveryId: Long,
    internal val loadScreen: LoadScreenImpl,
    internal val checkoutStatusApi: CheckoutStatusApiImpl,
    internal val deliveryRepo: OrderDeliveryApi,
    internal val driverRepo: ISDriverRepoApi,
    internal val deliveryDoneButtonDelayElapsedRepository: DeliveryDoneButtonDelayRepositoryImpl,
    internal val analytics: CheckoutAnalyticsImpl,
    private val configuration: ShoppingConfiguration,
    internal val ioScheduler: Scheduler,
    internal val computationScheduler: Scheduler,
    internal val idsTransformer: IdsTransformerImpl,
    internal val roulette: CheckoutPaymentBypassRouletteImpl,
) : MviVM<CheckoutPaymentBypassEvent, CheckoutPaymentBypassResult, CheckoutPaymentBypassState, CheckoutPaymentBypassEffect>(
    CheckoutPaymentBypassState()
) {
    // Uses the code owner's team logger when one is registered, otherwise the default Timber logger.
    internal val logger: TaggedLogger = run {
        val team = Codeowner_sharedshopper_checkout_payment_bypassimpl.CODEOWNER
        val delegate: Logger = if (team != null) {
            // When CODEOWNER is non-null, the map must hold an entry for that team; a missing
            // entry makes the !! throw a NullPointerException while the view model is being
            // constructed.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        // Every log line from this view model is tagged "CheckoutPaymentBypassVM" and passed on to
        // the chosen delegate.
        TaggedLogger("CheckoutPaymentBypassVM", delegate)
    }

    /**
     * Both ids stay null until the first ScreenLoad result is reduced, and each later ScreenLoad
     * result overwrites them.
     */
    internal var cachedWarehouseId: Long? = null
    internal var cachedWarehouseLocationId: Long? = null

    /**
     * The flag is read from the roulette once, on first use.
     */
    internal val hasFixForPaymentBypassPolling by lazy(FixForPollingFlag(this))

    /**
     * The reducer casts this value to StateTransformerImpl to call toSpec and toTextSpec in its
     * scope, so the factory must return that type or those branches throw ClassCastException.
     */
    internal val transformer = factory.create(ProcessInputFunction(this))

    /**
     * A PublishSubject does not replay, so only subscribers already attached when a value is
     * emitted receive it.
     */
    internal val timerCancellationSubject = PublishSubject.create<Unit>()

    /**
     * The reducer turns this result into errorContentSpec, with DismissErrorAction as the way to
     * clear it.
     */
    override fun errorResult(e: Throwable): CheckoutPaymentBypassResult =
        CheckoutPaymentBypassResult.Error(e)

    override fun onCleared() {
        super.onCleared()
        // The Unit is emitted before completion, so each subscriber gets one cancellation value
        // before the stream ends.
        timerCancellationSubject.onNext(Unit)
        timerCancellationSubject.onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    override fun eventToResults(observable: Observable<CheckoutPaymentBypassEvent>): Observable<out CheckoutPaymentBypassResult> {
        // Each event type is filtered with ofType and gets its own branch. switchMap branches drop
        // the previous inner stream when a new event of the same type arrives; for example, a
        // second ScreenLoad stops any load still running for the first one. The map branches turn
        // each event into exactly one result.
        return Observable.mergeArray<CheckoutPaymentBypassResult>(
            observable.ofType<CheckoutPaymentBypassEvent.ScreenLoad>()
                .switchMap(ScreenLoadZipMapper(this)),
            observable.ofType<CheckoutPaymentBypassEvent.DismissError>()
                .map(DismissErrorMapper),
            observable.ofType<CheckoutPaymentBypassEvent.FooterButtonPressed>()
                .switchMap(FooterButtonPressedHandler(this)),
            observable.ofType<CheckoutPaymentBypassEvent.FooterButtonDelayElapsed>()
                .map(FooterButtonDelayElapsedMapper),
            observable.ofType<CheckoutPaymentBypassEvent.BarcodeLoaded>()
                .switchMap(BarcodeLoadedHandler(this)),
            observable.ofType<CheckoutPaymentBypassEvent.BarcodeFailed>()
                .switchMap(BarcodeFailedHandler(this))
                .switchMap(toEmpty<Unit, CheckoutPaymentBypassResult>()),
            observable.ofType<CheckoutPaymentBypassEvent.CantScanPressed>()
                .map(CantScanHandler(this)),
            observable.ofType<CheckoutPaymentBypassEvent.ViewItems>()
                .map(ViewItemsMapper(this)),
            observable.ofType<CheckoutPaymentBypassEvent.ShowHelpCenter>()
                .switchMap(ShowHelpCenterStateMapper(this)),
            observable.ofType<CheckoutPaymentBypassEvent.ForceContinue>()
                .map(ForceContinueMapper),
            observable.ofType<CheckoutPaymentBypassEvent.OnStop>()
                .map(OnStopMapper),
            observable.ofType<CheckoutPaymentBypassEvent.OnDeeplinkClick>()
                .map(DeeplinkClickMapper),
        )
    }

    /**
     * Only Effect results become effects, and EffectPropertyGetter supplies each one. Every other
     * result type reaches the state only, never the effect stream.
     */
    override fun resultsToEffects(publishObservable: Observable<CheckoutPaymentBypassResult>): Observable<CheckoutPaymentBypassEffect> {
        return Observable.mergeArray(
            publishObservable.ofType<CheckoutPaymentBypassResult.Effect>()
                .map { EffectPropertyGetter(it) }
        )
    }

    override fun updateStateWithResult(
        state: CheckoutPaymentBypassState,
        result: CheckoutPaymentBypassResult
    ): CheckoutPaymentBypassState {
        // The when covers every result subtype without an else branch, so a new subtype must be
        // handled here before this compiles. Effect results leave the state unchanged.
        return when (result) {
            is CheckoutPaymentBypassResult.Effect -> state
            is CheckoutPaymentBypassResult.ScreenLoad -> {
                // The warehouse ids are cached as a side effect of reduction, next to the same
                // values stored in analyticsData.
                val details = result.details
                val analyticsData = details.analyticsData
                cachedWarehouseId = analyticsData.warehouseId
                cachedWarehouseLocationId = analyticsData.warehouseLocationId
                // Loading ends, and the footer starts enabled only for a driver with the developer
                // role. Any other driver has to wait for a FooterButtonDelayElapsed or a Success
                // result. successSpec starts as null.
                state.copy(
                    isLoading = false,
                    contentState = CheckoutPaymentBypassState.ContentState(
                        footerButton = CheckoutPaymentBypassState.FooterButtonState(
                            title = ResourceText(R.string.done),
                            enabled = result.driver.hasDeveloperRole(),
                            footerButtonDelayState = details.footerButtonDelayDuration?.let {
                                // A delay state is created only when footerButtonDelayDuration is
                                // non-null; otherwise the footer has no delay.
                                CheckoutPaymentBypassState.FooterButtonState.FooterButtonDelayState(
                                    it
                                )
                            },
                            onClick = FooterButtonPressedAction(this)
                        ),
                        steps = details.steps,
                        itemCarousel = details.itemCarousel,
                        successSpec = null,
                        orderBadgeIcon = details.orderBadgeIcon
                    ),
                    timeoutData = details.timeoutData,
                    analyticsData = analyticsData
                )
            }
            is CheckoutPaymentBypassResult.Error -> {
                // A null throwable yields a null errorContentSpec, which clears any error already
                // shown.
                state.copy(
                    errorContentSpec = result.throwable?.toErrorSpec(DismissErrorAction(this)),
                )
            }
            is CheckoutPaymentBypassResult.Timeout -> {
                val content = state.contentState
                // A timeout shows only while nothing has succeeded and at least one step has a
                // card without status content. If contentState is null, the any check gives null
                // rather than true, so canShowTimeout is false. For example, two steps where one
                // card already shows a failure and the other card has no status give true.
                val canShowTimeout =
                    (content?.successSpec == null &&
                            content?.steps?.any { step ->
                                val card = step.paymentBypassCard
                                card != null && card.statusContent == null
                            } == true)
                // With no timeoutData the state is only copied; the timeout is neither shown nor
                // tracked.
                state.timeoutData?.let { timeout ->
                    when (canShowTimeout) {
                        true -> {
                            // Skip-payment visibility is tracked only when the timeout card is
                            // actually shown. A missing payment method is sent as an empty string.
                            analytics.trackSkipPaymentVisible(
                                batchId = batchId.value,
                                orderDeliveryId = deliveryId,
                                warehouseId = state.analyticsData?.warehouseId,
                                warehouseLocationId = state.analyticsData?.warehouseLocationId,
                                presentedPaymentMethod = state.analyticsData?.paymentMethod ?: ""
                            )
                            // The timeout becomes the failure status on every card, and the
                            // can't-scan option is hidden. The footer keeps its current enabled
                            // value, which is false if there is no footer.
                            state.copy().updateForBarcodeStatus(
                                statusContent = PaymentBypassFailedStatus(
                                    PaymentBypassFailedStatusSpec(
                                        title = timeout.title,
                                        subtitle = timeout.subtitle,
                                        icon = timeout.icon,
                                        footerTitle = timeout.footerTitle,
                                        onClick = UpdateForTimeoutAction(this, state),
                                        resolutionStrategy = null
                                    )
                                ),
                                isCantScanEnabled = false,
                                isEnabled = content?.footerButton?.enabled ?: false
                            )
                        }
                        else -> {
                            state.copy()
                        }
                    }
                } ?: state.copy()
            }
            is CheckoutPaymentBypassResult.TrackingCardUpdate -> {
                // ScanResultSpec.Success and Failure are handled below; any other spec only clears
                // successSpec.
                val spec = result.data
                val status = with(transformer as StateTransformerImpl) {
                    spec.toSpec()
                }
                when (status) {
                    is ScanResultSpec.Success -> {
                        analytics.trackPaymentSuccess(
                            batchId = batchId.value,
                            orderDeliveryId = deliveryId,
                            warehouseId = state.analyticsData?.warehouseId,
                            warehouseLocationId = state.analyticsData?.warehouseLocationId,
                            presentedPaymentMethod = state.analyticsData?.paymentMethod ?: ""
                        )
                        // On success the footer is enabled and successSpec is set. A null
                        // contentState stays null, although analytics has already been sent.
                        state.copy(
                            contentState = state.contentState?.let {
                                it.copy(
                                    footerButton = it.footerButton.copy(enabled = true),
                                    successSpec = status.successSpec
                                )
                            }
                        )
                    }
                    is ScanResultSpec.Failure -> {
                        analytics.trackPaymentFailure(
                            batchId = batchId.value,
                            orderDeliveryId = deliveryId,
                            warehouseId = state.analyticsData?.warehouseId,
                            warehouseLocationId = state.analyticsData?.warehouseLocationId,
                            presentedPaymentMethod = state.analyticsData?.paymentMethod ?: ""
                        )
                        val contentState = state.contentState
                        // On failure every card shows the failure status and the can't-scan option
                        // becomes visible again, while the footer keeps its enabled value.
                        state.copy().updateForBarcodeStatus(
                            statusContent = status.statusContent,
                            isCantScanEnabled = true,
                            isEnabled = contentState?.footerButton?.enabled ?: false
                        )
                    }
                    else -> {
                        // Any other scan status only clears successSpec, leaving card statuses and
                        // the footer as they are.
                        state.copy(
                            contentState = state.contentState?.copy(successSpec = null)
                        )
                    }
                }
            }
            is CheckoutPaymentBypassResult.CantScanPressed -> {
                val sheet = result.sheet
                // Both buttons use the no-op actions CantScanSheetLeadingNoOp and
                // CantScanSheetTrailingNoOp, and onDismissRequest does nothing. Only the trailing
                // button is given the Primary type.
                val sheetDelegate = with(transformer as StateTransformerImpl) {
                    SheetSpec.StandardSheet.InformationSheet(
                        title = sheet.title.toTextSpec(),
                        description = sheet.description.toTextSpec(),
                        closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                            button = SheetSpec.Button(
                                sheet.secondaryButtonTitle.toTextSpec(),
                                CantScanSheetLeadingNoOp,
                                false
                            ),
                        ),
                        primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                            button = SheetSpec.Button(
                                sheet.primaryButtonTitle.toTextSpec(),
                                CantScanSheetTrailingNoOp,
                                false
                            ),
                            type = ButtonType.Primary,
                        ),
                        onDismissRequest = {}
                    ).toSheetDelegate()
                }
                state.copy(
                    sheet = sheetDelegate
                )
            }
            is CheckoutPaymentBypassResult.ForceContinue -> {
                val content = state.contentState
                // The failure status is read from the first step that has a card. It is rebuilt
                // without footerTitle and onClick, so it can no longer be tapped, and its
                // resolutionStrategy is kept. If that card has no PaymentBypassFailedStatus, the
                // status becomes null.
                val status = content?.steps?.firstOrNull { it.paymentBypassCard != null }
                    ?.let { it.paymentBypassCard?.statusContent }
                    ?.let { (it as? PaymentBypassFailedStatus)?.spec }
                    ?.let { spec ->
                        PaymentBypassFailedStatus(
                            PaymentBypassFailedStatusSpec(
                                title = spec.title,
                                subtitle = spec.subtitle,
                                icon = spec.icon,
                                footerTitle = null,
                                onClick = null,
                                resolutionStrategy = spec.resolutionStrategy
                            )
                        )
                    }
                // The rebuilt status is applied to every card, not only the first one. The
                // can't-scan option is hidden and the footer is enabled, so the shopper can
                // continue.
                state.updateForBarcodeStatus(
                    status,
                    false,
                    true
                )
            }
            is CheckoutPaymentBypassResult.CancelTimer -> {
                // Cancelling the timer clears every card status, shows the can't-scan option again
                // and disables the footer.
                val statusContent = null
                val isEnabled = false
                state.copy().updateForBarcodeStatus(
                    statusContent,
                    true,
                    isEnabled
                )
            }
            is CheckoutPaymentBypassResult.FooterButtonDelayElapsed -> {
                // This only enables the footer; card statuses and successSpec are left as they
                // are.
                state.copy(
                    contentState = state.contentState?.let {
                        it.copy(
                            footerButton = it.footerButton.copy(enabled = true)
                        )
                    }
                )
            }
        }
    }

    // Rebuilds every step's payment bypass card with the given status and clears any success state.
    private fun CheckoutPaymentBypassState.updateForBarcodeStatus(
        statusContent: PaymentBypassFailedStatus?,
        isCantScanEnabled: Boolean,
        isEnabled: Boolean
    ) = copy(
        contentState = contentState?.let {
            // A null steps list becomes an empty list here, not null. Cards that are null stay
            // null, and a null cantScanSpec stays null, so its visibility changes only where a
            // spec exists.
            it.copy(
                footerButton = it.footerButton.copy(
                    enabled = isEnabled
                ),
                steps = it.steps?.map { step ->
                    step.copy(
                        paymentBypassCard = step.paymentBypassCard?.let { card ->
                            card.copy(
                                statusContent = statusContent,
                                cantScanSpec = card.cantScanSpec?.let { info ->
                                    info.copy(isVisible = isCantScanEnabled)
                                }
                            )
                        }
                    )
                }.orEmpty(),
                successSpec = null
            )
        }
    )
}
