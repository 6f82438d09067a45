/*
 * Runs a checkout screen as an MVI view model. eventToResults splits the incoming CheckoutEvent
 * stream by type and maps each kind, often through a helper built with this VM, into
 * CheckoutResult streams. updateStateWithResult folds each result into a new immutable
 * CheckoutState, and resultsToEffects turns results into CheckoutEffects in order. Several
 * handlers take a snapshot of viewState and emit nothing while its data is null. Alerts and sheets
 * built here send the user's taps back through processInput, and some reducer branches also send
 * analytics.
 */
package com.instacart.shopper.checkout

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.design.compose.organisms.specs.SheetSpec.Button
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.InformationSheet.InformationButton
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRRepoImpl
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.data.CheckoutPublixScanQRResponse
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeoutException
import javax.inject.Named

/**
 * batchId and deliveryId are reused by the route-building handlers, the analytics calls and the
 * delivery stream lookup. The VM starts from CheckoutState(), and every branch here that reads
 * state.data treats null as not yet loaded.
 */
class CheckoutVM(
    val batchId: BatchId,
    @Named(value = "order_delivery_id") val deliveryId: Long,
    @Named(value = "checkout_type") val checkoutType: String,
    @Named(value = "scan_title") val scanTitle: String,
    val deliveryRepo: OrderDeliveryApi,
    val driverRepo: ISDriverRepoApi,
    val pushHelper: PushNotificationHelper,
    val analytics: CheckoutAnalyticsImpl,
    val omega: OmegaStateTransitioner,
    val qrScanRepo: CheckoutPublixScanQRRepoImpl,
    val resources: Resources,
    val checkoutStatusApi: CheckoutStatusApiImpl,
    val checkoutPaymentAttemptApi: CheckoutPaymentAttemptApiImpl,
    val roulette: CheckoutRouletteImpl,
    val configuration: ShoppingConfiguration,
    val idsTransformer: IdsTransformerImpl
) : MviVM<CheckoutEvent, CheckoutResult, CheckoutState, CheckoutEffect>(CheckoutState()) {

    val barcodeCoachMarkLimit = 2

    /**
     * mergeArray runs every per-type branch at once and interleaves their results. With switchMap,
     * a new event of the same type disposes the previous inner stream, so a second ScreenLoad
     * restarts both of its subscribers (ScreenLoadSwitch and CheckoutPollCards). ComplianceSheet
     * uses flatMap instead, so overlapping sheet requests all run to completion. Branches using
     * plain map emit exactly one result per event.
     */
    override fun eventToResults(events: Observable<CheckoutEvent>): Observable<CheckoutResult> =
            Observable.mergeArray<CheckoutResult>(
                    events.ofType<CheckoutEvent.ScreenLoad>().switchMap({ event ->
                        ScreenLoadSwitch(this).apply(event)
                    }),
                    events.ofType<CheckoutEvent.ScreenLoad>().switchMap(CheckoutPollCards(this)),
                    events.ofType<CheckoutEvent.ListenForPushes>().switchMap { event ->
                        CheckoutVmOnStartPushHandling(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.ViewItemsForDelivery>()
                            .map { CheckoutResult.EffectResult(
                                    CheckoutEffect.NavigateTo(OrderItemsRoute(deliveryId = deliveryId, batchId = batchId.value, customerName = null))) },
                    events.ofType<CheckoutEvent.TrackingCardConfirmed>().switchMap { event ->
                        CheckoutVmOnTrackingCardConfirmed(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.TrackingCardBarcodeIsLoaded>().switchMap { event ->
                        CheckoutVmOnTrackingCardBarcodeIsLoaded(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.TrackingCardBarcodeFailed>().switchMap { event ->
                        CheckoutVmOnTrackingCardBarcodeFailed(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.TrackingCardsReceived>().map {
                        // Cards pass through unfiltered here; the payment-bypass filtering and the
                        // confirmed-position bookkeeping happen in the TrackingCardReceived branch
                        // of updateStateWithResult.
                        CheckoutResult.TrackingCardReceived(it.cards)
                    },
                    events.ofType<CheckoutEvent.TrackingCardScrolled>().map {
                        // The result carries no index, because the reducer always resets
                        // visibleCardIndex to 0 for it.
                        CheckoutResult.TrackingCardScrolled()
                    },
                    events.ofType<CheckoutEvent.ShowPaymentInfo>().switchMap { event ->
                        ShowPaymentInfoMap(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.ContactCare>().map(ContactCareRouteMapper),
                    events.ofType<CheckoutEvent.OpenSelfResolution>().switchMap { event ->
                        OpenSelfResolutionMapper(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.CoachMarkShown>().switchMap {
                        // The driver is fetched once per event and handed to CoachMarkMapper; a
                        // newer CoachMarkShown event drops a fetch that is still pending.
                        driverRepo.singleDriver()
                                .flatMapObservable(CoachMarkMapper(this))
                    },
                    events.ofType<CheckoutEvent.CheckoutFinished>().switchMap { event ->
                        CheckoutFinishedMapper(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.ClearSheet>().map {
                        // A null sheet becomes sheetDelegate = null in the reducer, which removes
                        // any sheet currently shown.
                        CheckoutResult.ModalSheet(null)
                    },
                    events.ofType<CheckoutEvent.OnBackPress>().map {
                        // The reducer returns the state unchanged for CloseScreenResult, so this
                        // event has no effect on state.
                        CheckoutResult.CloseScreenResult()
                    },
                    events.ofType<CheckoutEvent.TrackingCardZoomed>().switchMap { event ->
                        viewState.take(1).flatMap { state ->
                            Observable.just(state.data ?: return@flatMap Observable.empty())
                        }.map {
                            // This is reached only when the single viewState snapshot has non-null
                            // data. Otherwise the return@flatMap yields an empty stream, and a
                            // zoom made before loading is silently dropped.
                            CheckoutResult.EffectResult(CheckoutEffect.ShowFullScreenBarcode(event.trackingCard, it.warehouse.logoUrl))
                        }
                    },
                    events.ofType<CheckoutEvent.TapAndPayStateComputed>()
                            .map { CheckoutResult.TapAndPayStateComputed(it.tapAndPayState) },
                    events.ofType<CheckoutEvent.ShowVirtualCardEducation>().map { event ->
                        ShowVirtualCardEducationMap(this).apply(event)
                    },
                    events.ofType<CheckoutEvent.SetDefaultVirtualCard>().switchMap { event ->
                        viewState.take(1).flatMap { state ->
                            Observable.just(state.data ?: return@flatMap Observable.empty())
                        }.map { data ->
                            CheckoutResult.EffectResult(
                                CheckoutEffect.SetDefaultVirtualCard(
                                    event.tokenRefId,
                                    data.meta.cardBrand,
                                    data.checkoutVirtualCard.virtualCardTokenReferenceIds,
                                    data.checkoutVirtualCard.isVirtualMarqetaBlacklisted
                                )
                            )
                        }
                    },
                    events.ofType<CheckoutEvent.OpenVMProvisioningScreen>().map { CheckoutResult.EffectResult(CheckoutEffect.OpenVMProvisioningScreen()) },
                    events.ofType<CheckoutEvent.QRScanStart>().switchMap { event ->
                        viewState.flatMap { state ->
                            Observable.just(state.data ?: return@flatMap Observable.empty())
                        }.take(1).map {
                            // Here flatMap comes before take(1), so this waits for the first state
                            // with non-null data instead of giving up on the current one. Data is
                            // used only as a gate: the route is built from batchId and deliveryId
                            // alone.
                            CheckoutResult.QRScanStart(Route.Delivery.PublixScanQR(batchId = batchId.value, deliveryId = deliveryId))
                        }
                    },
                    events.ofType<CheckoutEvent.QRScanHelp>().map { CheckoutResult.QRScanHelp() },
                    events.ofType<CheckoutEvent.DismissAlert>().map { CheckoutResult.Alert(null) },
                    events.ofType<CheckoutEvent.QRScanResult>().switchMap { onQRScanResult(it) },
                    events.ofType<CheckoutEvent.Shop2BagStart>().map {
                        // The Shop2Bag route is emitted straight away as an effect, with no check
                        // of the state.
                        CheckoutResult.EffectResult(
                            CheckoutEffect.ShopToBagStart(Route.Checkout.Shop2Bag(batchId = batchId.value, deliveryId = deliveryId))
                        )
                    },
                    events.ofType<CheckoutEvent.SkipPaymentConfirmed>().switchMap { onSkipPaymentConfirmed(it) },
                    events.ofType<CheckoutEvent.Shop2BagComplete>().switchMap { onShop2BagComplete(it) },
                    events.ofType<CheckoutEvent.HelpCenterSelected>().switchMap(HelpCenterSelectedMapper(this)),
                    events.ofType<CheckoutEvent.ShowCanNotScanConfirmationSheet>().switchMap(CannotScanSheetMapper(this)),
                    events.ofType<CheckoutEvent.FallBackToRegularPayment>().switchMap { onFallBackToRegularPayment(it) },
                    events.ofType<CheckoutEvent.ComplianceSheet>().flatMap(ComplianceSheetMapper(this)),
                    events.ofType<CheckoutEvent.ContactAgent>().switchMap(ContactAgentMapper(this)),
            )

    /**
     * Observable.wrap adapts whatever ObservableSource the mapper returns to an Observable so it
     * fits the merged stream.
     */
    private fun onFallBackToRegularPayment(event: CheckoutEvent.FallBackToRegularPayment): Observable<CheckoutResult> {
        return Observable.wrap(FallBackToRegularPaymentMapper(this).apply(event))
    }

    /**
     * The same wrap adaptation as the fallback handler, so the Shop2Bag mapper's source can join
     * the merge.
     */
    private fun onShop2BagComplete(event: CheckoutEvent.Shop2BagComplete): Observable<CheckoutResult> {
        return Observable.wrap(Shop2BagCompleteSwitch(this).apply(event))
    }

    /**
     * The covariant Observable<out CheckoutResult> is accepted by switchMap in the merge without a
     * cast.
     */
    private fun onSkipPaymentConfirmed(event: CheckoutEvent.SkipPaymentConfirmed): Observable<out CheckoutResult> {
        return SkipPaymentConfirmedMap(this).apply(event)
    }

    /**
     * cast widens the mapper's items to CheckoutResult. An item of any other class would end the
     * stream with a ClassCastException.
     */
    private fun onQRScanResult(event: CheckoutEvent.QRScanResult): Observable<CheckoutResult> {
        // The alert's Skip button sends QRScanResult(null), which asks the server to suppress
        // the scan.
        return QRScanResultMapper(this).apply(event).cast(CheckoutResult::class.java)
    }

    // Stores the scanned QR response in the delivery settings and emits the refreshed delivery once
    internal fun updateQRScanResponse(
        delivery: CheckoutDelivery,
        response: CheckoutPublixScanQRResponse
    ): Observable<CheckoutResult.DeliveryUpdated> {
        // The history is only one level deep. The old response is stored with its own
        // previousQRResponse cleared, so a stored A(prev = Z) followed by a new B is saved as B(prev
        // = A(prev = null)).
        val settingsUpdate = DeliverySettingsUpdateCheckoutPublixScanQRResponse(
            response.copy(
                previousQRResponse = delivery.clientSettings.checkoutPublixScanQRResponse?.copy(previousQRResponse = null)
            )
        )
        // The zip is subscribed only after the settings write completes, and an error from the
        // write ends this stream instead. zip waits until the filtered viewState and the delivery
        // stream after mapNotNull have each produced an item, keeps only the delivery, and take(1)
        // completes after that first pair.
        return deliveryRepo.updateDeliverySetting(settingsUpdate, delivery.id)
            .andThen(
                Observable.zip(
                    viewState.flatMap(CheckoutStateDataFilter()),
                    deliveryRepo.deliveryStream(deliveryId).mapNotNull(),
                    { _, updatedDelivery -> updatedDelivery }
                )
            )
            .take(1)
            .map { CheckoutResult.DeliveryUpdated(it) }
    }

    /**
     * There are three cases. An unretriable network error uses its PresentableError text, a
     * TimeoutException offers rescan or Skip, and anything else gets the default invalid-code
     * alert. A null error fails the == true check and lands in the else branch of the when, so it
     * gets the default alert.
     */
    fun qrScanErrorAlert(error: Throwable?): CheckoutResult.Alert {
        return if (error?.isUnretriableNetworkException() == true) {
            qrScanPresentableError(error?.toPresentableError())
        } else {
            when (error) {
                is TimeoutException -> {
                    // Both buttons send DismissAlert first, which clears alertSpec in the reducer,
                    // and only then send the follow-up event. This means the old alert is gone
                    // before a new scan or skip starts.
                    CheckoutResult.Alert(
                        AlertSpec(
                            title = ResourceText(R.string.is_checkout_publix_scan_qr_timeout_title),
                            message = ResourceText(R.string.is_checkout_publix_scan_qr_timeout_description),
                            primaryAction = AlertSpec.Action(
                                label = ResourceText(R.string.scan_qr_code),
                                onClick = {
                                    processInput(CheckoutEvent.DismissAlert)
                                    processInput(CheckoutEvent.QRScanStart())
                                }
                            ),
                            secondaryAction = AlertSpec.Action(
                                label = ResourceText(com.instacart.shopper.picking.utils.R.string.button_skip),
                                onClick = {
                                    processInput(CheckoutEvent.DismissAlert)
                                    processInput(CheckoutEvent.QRScanResult(null))
                                }
                            ),
                            onDismiss = {}
                        )
                    )
                }
                else -> {
                    // Passing null makes both title and message fall back to the invalid-code
                    // string resources.
                    qrScanPresentableError(null)
                }
            }
        }
    }

    /**
     * Title and message fall back independently. For example, an error with a title but a null
     * message shows its own title above the default description. Only the button sends
     * DismissAlert, which is what clears alertSpec; onDismiss does nothing. Unlike the timeout
     * alert, this one has no Skip action.
     */
    fun qrScanPresentableError(presentableError: PresentableError?): CheckoutResult.Alert {
        return CheckoutResult.Alert(
            AlertSpec(
                title = presentableError?.title()?.toTextSpec() ?: ResourceText(R.string.is_checkout_publix_scan_qr_invalid_title),
                message = presentableError?.message()?.toTextSpec() ?: ResourceText(R.string.is_checkout_publix_scan_qr_invalid_description),
                primaryAction = AlertSpec.Action(
                    label = ResourceText(R.string.scan_qr_code),
                    onClick = {
                        processInput(CheckoutEvent.DismissAlert)
                        processInput(CheckoutEvent.QRScanStart())
                    }
                ),
                onDismiss = {}
            )
        )
    }

    /**
     * concatMap handles results one at a time and finishes each inner stream before starting the
     * next, so effects keep the order of their results.
     */
    override fun resultsToEffects(results: Observable<CheckoutResult>): Observable<CheckoutEffect> {
        return results.concatMap(CheckoutResultsToEffects(this))
    }

    /**
     * The when is exhaustive over CheckoutResult, so a new result type must be handled here. Some
     * branches also send analytics as a side effect, so this is not a pure fold.
     */
    override fun updateStateWithResult(state: CheckoutState, result: CheckoutResult): CheckoutState {
        return when (result) {
            is CheckoutResult.ScreenLoad -> {
                val hasPaymentBypassCard = result.trackingCardData.cards.hasPaymentBypassCard()

                val updatedCards: List<ISTrackingCard> = result.trackingCardData.cards.let {
                    val data = result.data
                    val hasSkipPayFailed = hasSkipPayFailed(data.delivery, data.meta)
                    // The list is filtered only when a payment-bypass card is present;
                    // getUpdatedTrackingCards then keeps either that card alone or everything
                    // except it.
                    if (hasPaymentBypassCard) getUpdatedTrackingCards(it, hasSkipPayFailed) else it
                }

                val stateData = result.data.let {
                    // Fresh steps from the load are merged with the previous state's skip-payment
                    // visibility, so a reload does not hide a skip status that was already
                    // showing.
                    it.copy(steps = updateStepsFromState(it.steps, state))
                }

                val updatedTrackingCardData = result.trackingCardData.copy(cards = updatedCards)
                // isDebug is refreshed from the driver on every load.
                val stateNew = state.copy(
                    data = stateData,
                    trackingCardData = updatedTrackingCardData,
                    isDebug = result.driver.isDeveloper(),
                )
                // The old and new states are compared before returning, so payment analytics fire
                // once per status change rather than once per load.
                trackPaymentStatusEvents(state, stateNew)
                stateNew
            }
            is CheckoutResult.TapAndPayStateComputed -> {
                // The computed state is stored only when both data and its checkoutVirtualCard
                // exist. Otherwise the result is dropped and the state is returned unchanged.
                state.data?.let { data ->
                    data.checkoutVirtualCard?.let { checkoutVirtualCard ->
                        val newState = result.state
                        val newCheckoutVirtualCard = checkoutVirtualCard.copy(tapAndPayState = newState)
                        val newData = data.copy(checkoutVirtualCard = newCheckoutVirtualCard)
                        state.copy(data = newData)
                    } ?: state
                } ?: state
            }
            is CheckoutResult.DeliveryUpdated -> {
                val delivery = result.delivery
                // This requires state.data to be non-null or it throws. Only clientSettings are
                // taken from the incoming delivery; every other field of the stored delivery is
                // kept.
                val newDelivery = state.data!!.delivery.copy(clientSettings = delivery.clientSettings)
                // Steps are rebuilt from scratch using the new delivery together with the existing
                // meta, warehouse payment method and payment attempt.
                val stepCalculator = with(state.data!!) {
                    CheckoutStepCalculator(
                        delivery = newDelivery,
                        meta = meta,
                        resources = resources,
                        paymentMethod = warehouse.paymentMethod,
                        hasDynamicPinsUiUpdates = hasDynamicPinsUiUpdates,
                        paymentPaymentAttempt = paymentAttempt
                    )
                }
                val steps = stepCalculator.calculateSteps()
                // Skip-payment visibility is carried over from the old state, exactly as in
                // ScreenLoad.
                val updatedSteps = updateStepsFromState(steps, state)
                state.copy(data = state.data?.copy(delivery = newDelivery, steps = updatedSteps))
            }
            is CheckoutResult.CheckoutProcess -> {
                val checkoutProcess = result.checkoutProcess
                // A null checkoutProcess is ignored and leaves the state as it was.
                if (checkoutProcess != null) {
                    val trackingCard = checkoutProcess.trackingCard
                    // The process's tracking card is appended at the end only if an equal card is
                    // not already listed, so duplicates are skipped and the existing order is
                    // kept. If trackingCardData is null it stays null, and the card is not stored.
                    val updatedTrackingCards = (state.trackingCardData?.cards ?: listOf())
                        .toMutableList()
                        .apply {
                            if (trackingCard != null && !contains(trackingCard)) {
                                add(trackingCard)
                            }
                        }

                    state.copy(
                        data = state.data?.copy(delivery = state.data!!.delivery.copy(checkoutProcess = result.checkoutProcess)),
                        trackingCardData = state.trackingCardData?.copy(cards = updatedTrackingCards.toList())
                    )
                } else {
                    state
                }
            }
            is CheckoutResult.TrackingCardConfirmed -> {
                // confirmedCardCount holds the number of confirmed card positions, not the total number of
                // cards.
                val cardsConfirmedCount = result.confirmedTrackingCardSet.size
                // The visible index and the confirmed set are replaced wholesale from the result
                // rather than merged. For example, a set of {0, 2} gives confirmedCardCount = 2.
                state.copy(
                    trackingCardData = state.trackingCardData?.copy(
                        visibleCardIndex = result.indexOfVisibleCard,
                        confirmedCardPositionSet = result.confirmedTrackingCardSet,
                    ),
                    confirmedCardCount = cardsConfirmedCount
                )
            }
            is CheckoutResult.TrackingCardScrolled -> {
                // Scrolling always moves the visible index back to the first card.
                state.copy(
                    trackingCardData = state.trackingCardData?.copy(visibleCardIndex = 0),
                )
            }
            is CheckoutResult.ScreenEntryTimerExpiry -> {
                // copy() with no arguments returns an equal state, so this result and the similar
                // ones below change nothing the reducer tracks.
                state.copy()
            }
            is CheckoutResult.SkipPaymentConfirmed -> {
                state.copy()
            }
            is CheckoutResult.SkipPaymentVisibilityTimerExpired -> {
                // When data or meta is missing, the warehouse ids fall back to -1L and the payment
                // method to an empty string, so the event is still sent.
                analytics.trackSkipPaymentVisible(
                    batchId = batchId.value,
                    orderDeliveryId = deliveryId,
                    warehouseId = state.data?.meta?.warehouseId ?: -1L,
                    warehouseLocationId = state.data?.meta?.warehouseLocationId ?: -1L,
                    presentedPaymentMethod = state.data?.warehouse?.paymentMethod.orEmpty()
                )
                // Each Payment step is rebuilt with visibility set to whether its status is
                // WAITING. A step showing any other status gets false, even if it was visible
                // before. Non-payment steps are untouched.
                val newData = state.data?.let { data ->
                    data.copy(
                        steps = data.steps.map { step ->
                            when (step) {
                                is CheckoutStep.Payment -> CheckoutStep.Payment(
                                    step.paymentStatusSpec.copy(
                                        isSkipPaymentStatusVisible = step.paymentStatusSpec.status ==
                                            com.instacart.shopper.checkout.step_models.PaymentStatus.WAITING
                                    )
                                )
                                else -> step
                            }
                        }
                    )
                }
                // With null data, newData is null and the copy leaves the state equal to the old
                // one.
                state.copy(data = newData)
            }
            is CheckoutResult.TrackingCardReceived -> {
                val hasPaymentBypassCard = result.cards.hasPaymentBypassCard()
                // Skip-pay failure can only be judged when both data and meta are present;
                // otherwise it counts as not failed.
                val hasSkipPayFailed = if (state.data != null && state.data?.meta != null) {
                    val data = state.data!!
                    val meta = state.data!!.meta!!
                    hasSkipPayFailed(data.delivery, meta)
                } else {
                    false
                }
                val updatedCards: List<ISTrackingCard> = result.cards.let {
                    if (hasPaymentBypassCard) {
                        getUpdatedTrackingCards(it, hasSkipPayFailed)
                    } else {
                        it
                    }
                }

                // In the bypass case only the filtered cards are stored, and the confirmed
                // positions are left as they were.
                if (hasPaymentBypassCard) {
                    // If trackingCardData is null, the whole result is dropped and the state
                    // returned unchanged.
                    state.trackingCardData?.copy(cards = updatedCards)?.let {
                        val failedCard = updatedCards.paymentBypassCard()

                        // Loading stays on except in one case. If skip pay has not failed, the
                        // filter keeps just the bypass card; if that card's status is
                        // PAYMENT_FAILED, loading turns off. When hasSkipPayFailed is true the
                        // condition is false whatever the card is, so loading stays on.
                        var isLoading = true
                        if (failedCard?.scanStatus == ScanStatus.PAYMENT_FAILED && !hasSkipPayFailed) {
                            isLoading = false
                        }

                        state.copy(
                            trackingCardData = it,
                            doneButtonLoading = isLoading
                        )
                    } ?: state
                } else {
                    // Positions of cards that need confirmation and have a status other than null
                    // or INITIAL are collected. For example, stored {1} plus incoming position 2
                    // (scanned) and position 3 (INITIAL) gives {1, 2}. Positions are only added
                    // here, never removed.
                    val confirmedTrackingCard = result.cards.filter { card ->
                         card.confirmationRequired == true && card.scanStatus != ScanStatus.INITIAL && card.scanStatus != null
                    }.map { card ->
                        card.position
                    }.toSet()
                    // With no newly confirmed positions, only the card list is replaced, and the
                    // stored set is kept.
                    if (confirmedTrackingCard.isNotEmpty()) {
                        state.copy(
                            trackingCardData = state.trackingCardData?.copy(
                                cards = result.cards,
                                confirmedCardPositionSet = state.trackingCardData?.confirmedCardPositionSet.orEmpty() + confirmedTrackingCard
                            )
                        )
                    } else {
                        state.copy(
                            trackingCardData = state.trackingCardData?.copy(
                                cards = result.cards
                            )
                        )
                    }
                }
            }
            is CheckoutResult.CoachMarkShown -> {
                state.copy(trackingCardData = state.trackingCardData?.copy())
            }
            is CheckoutResult.EffectResult -> {
                // Effect results never change state; the CheckoutFinished branch returns an equal
                // copy.
                when (result.effect) {
                    is CheckoutEffect.CheckoutFinished -> {
                        state.copy()
                    }
                    else -> state
                }
            }
            is CheckoutResult.ContactAgent,
            is CheckoutResult.QRScanStart,
            is CheckoutResult.FallBackToRegularPaymentResult,
            is CheckoutResult.CloseScreenResult,
            is CheckoutResult.QRScanHelp -> state
            is CheckoutResult.Shop2BagComplete -> {
                state.copy()
            }
            is CheckoutResult.CantScanConfirmationSheet -> {
                // The "can't scan" analytics event needs meta, but the sheet is stored whether or
                // not meta exists.
                state.data?.meta?.let { meta ->
                    analytics.trackCantScanCodePressed(
                        batchId = batchId.value,
                        warehouseId = meta.warehouseId,
                        warehouseLocationId = meta.warehouseLocationId
                    )
                }
                state.copy(sheetDelegate = result.sheetDelegate)
            }
            is CheckoutResult.ModalSheet -> {
                state.copy(sheetDelegate = result.sheetDelegate)
            }
            is CheckoutResult.Alert -> {
                // Alert(null), sent by DismissAlert, clears the alert; a non-null spec replaces
                // any current one.
                state.copy(alertSpec = result.alertSpec)
            }
            is CheckoutResult.PaymentAttemptUpdate -> {
                // The result is ignored before data loads. Otherwise the steps are recomputed with
                // the new attempt, visibility is merged from the old state, the attempt is stored,
                // and payment analytics run on the change.
                state.data?.let {
                    val paymentAttemptData = PaymentAttemptData(result.status)
                    val stepCalculator = with(state.data!!) {
                        CheckoutStepCalculator(
                            delivery = delivery,
                            meta = meta,
                            resources = resources,
                            paymentMethod = warehouse.paymentMethod,
                            hasDynamicPinsUiUpdates = hasDynamicPinsUiUpdates,
                            paymentPaymentAttempt = paymentAttemptData
                        )
                    }
                    val steps = stepCalculator.calculateSteps()
                    val updatedSteps = updateStepsFromState(steps, state)

                    val newState = state.copy(data = it.copy(steps = updatedSteps, paymentAttempt = paymentAttemptData))
                    trackPaymentStatusEvents(state, newState)
                    newState
                } ?: state
            }
        }
    }

    /**
     * This acts only when the payment status differs by equality between the two states. Success
     * and Failure each send their own event. A compliance event follows for any non-null,
     * non-Unknown status when the confirmed count differs from the card count. For example, 3
     * cards, 2 confirmed positions and Failure send a failure event plus a compliance event with
     * was_payment_successful false.
     */
    fun trackPaymentStatusEvents(state: CheckoutState, newState: CheckoutState) {
        val newPaymentStatus = newState.data?.paymentAttempt?.status
        val oldPaymentStatus = state.data?.paymentAttempt?.status
        if (oldPaymentStatus != newPaymentStatus) {
            newState.data?.let {
                // This uses equality with Success, while the branches below use type checks; both
                // feed only the compliance properties.
                val wasPaymentSuccessful = newPaymentStatus == PaymentStatus.Success
                val meta = it.meta
                val paymentMethod = it.warehouse.paymentMethod.orEmpty()

                if (newPaymentStatus is PaymentStatus.Success) {
                    analytics.trackPaymentSuccess(
                        batchId = batchId.value,
                        orderDeliveryId = deliveryId,
                        warehouseId = meta?.warehouseId,
                        warehouseLocationId = meta?.warehouseLocationId,
                        presentedPaymentMethod = paymentMethod,
                    )
                } else if (newPaymentStatus is PaymentStatus.Failure) {
                    analytics.trackPaymentFailure(
                        batchId = batchId.value,
                        orderDeliveryId = deliveryId,
                        warehouseId = meta?.warehouseId,
                        warehouseLocationId = meta?.warehouseLocationId,
                        presentedPaymentMethod = paymentMethod,
                    )
                }

                // Track if there was a payment complete without complying
                val cardsConfirmedCount = newState.trackingCardData?.confirmedCardPositionSet?.size ?: 0
                // The total comes from the delivery's tracking cards, and the confirmed count from
                // the stored position set. Any mismatch, in either direction, counts as
                // non-compliant.
                val totalCardsCount = it.delivery?.trackingCards?.size ?: 0
                val hasUnCompiledTrackingCards = (cardsConfirmedCount != totalCardsCount)

                if (newPaymentStatus != null
                    && newPaymentStatus != PaymentStatus.Unknown
                    && hasUnCompiledTrackingCards
                ) {
                    val stats = mapOf(
                        "batch_id" to batchId.value,
                        "order_delivery_id" to deliveryId,
                        "tracking_card_count" to totalCardsCount,
                        "tracking_card_complied_count" to cardsConfirmedCount,
                        "was_payment_successful" to wasPaymentSuccessful,
                        "warehouse_id" to meta?.warehouseId,
                        "warehouse_location_id" to meta?.warehouseLocationId
                    )
                    analytics.track(
                        AnalyticsEvent("batch.checkout.payment_without_barcode_compliance", properties = stats)
                    )
                }
            }
        }
    }

    /**
     * This returns the steps in the same order and size, changing only Payment steps. For each
     * one, visibility is taken from the first Payment step in the old state, then from the
     * delivery's client setting, then false, and is kept only if the new status is WAITING. For
     * example, old visible true with a new status other than WAITING gives false.
     */
    fun updateStepsFromState(steps: List<CheckoutStep>, state: CheckoutState): ArrayList<CheckoutStep> {
        val list = ArrayList<CheckoutStep>(steps.size)
        steps.forEach { step ->
            var result = step
            if (step is CheckoutStep.Payment) {
                val paymentStep = state.data?.steps?.find { it is CheckoutStep.Payment } as? CheckoutStep.Payment
                val newPaymentSpec = step.paymentStatusSpec
                val isSkipPaymentStatus = paymentStep?.paymentStatusSpec?.isSkipPaymentStatusVisible
                    ?: state.data?.delivery?.clientSettings?.checkoutskipPaymentVisibityTimerExpired
                    ?: false
                val isSkipPaymentStatusVisible = isSkipPaymentStatus &&
                                                 step.paymentStatusSpec.status ==
                                                 com.instacart.shopper.checkout.step_models.PaymentStatus.WAITING
                result = CheckoutStep.Payment(
                    newPaymentSpec.copy(isSkipPaymentStatusVisible = isSkipPaymentStatusVisible)
                )
            }
            list.add(result)
        }
        return list
    }

    /**
     * The secondary button has an empty click handler. The primary button sends primaryButtonEvent
     * through processInput, so any closing of the sheet depends on how that event is handled.
     */
    fun buildConfirmationSheet(
        question: TextSpec,
        description: TextSpec,
        primaryButtonText: TextSpec,
        secondaryButtonText: TextSpec,
        primaryButtonEvent: CheckoutEvent,
    ): SheetSpec.StandardSheet.InformationSheet {
        return SheetSpec.StandardSheet.InformationSheet(
            title = question,
            description = description,
            secondaryButton = InformationButton(Button(secondaryButtonText, {})),
            button = InformationButton(
                Button(primaryButtonText, { processInput(primaryButtonEvent) }),
                buttonType = ButtonType.Primary
            ),
        )
    }

    internal companion object {
        /**
         * Order is preserved. With cards [A normal, B bypass, C normal], hasSkipPayFailed true
         * keeps [A, C] and false keeps only [B].
         */
        fun getUpdatedTrackingCards(
            cards: List<ISTrackingCard>,
            hasSkipPayFailed: Boolean
        ): ArrayList<ISTrackingCard> {
            val updatedTrackingCards: ArrayList<ISTrackingCard> = ArrayList()
            for (card in cards) {
                if (if (hasSkipPayFailed) (card.cardType != TrackingCardType.PAYMENT_BYPASS) else (card.cardType == TrackingCardType.PAYMENT_BYPASS)) {
                    updatedTrackingCards.add(card)
                }
            }
            return updatedTrackingCards
        }
    }
}
