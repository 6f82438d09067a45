/*
 * Drives the checkout screen where a shopper resolves declined items: events come in, are turned
 * into results, and results are folded into state or turned into one-shot effects. A ScreenLoad
 * event fetches the screen details and builds numbered step rows, item or payment-bypass barcode
 * cards, and a Next button. After the first successful load, the scan-status refresh use case is
 * watched, and each refresh posts a silent ScreenLoad back into the pipeline. Barcode image
 * callbacks come back in as events that report analytics, and Submit ends in a NavigateBack
 * effect.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.shopper.checkout.steps.ui.toBarcodeMetaFactory
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.LabelStyle
import com.instacart.design.compose.molecules.rows.specs.NumberRowSpec
import com.instacart.design.compose.molecules.rows.specs.NumberRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.telvaren.v2.DaggerISAppComponent.ReportIncidentComponentFactory
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.CheckoutItemDeclinesServiceModel
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.DeclineItemContentModel
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.DeclineStepContent
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.DeclineStepModel
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.GetCheckoutItemDeclinesResult
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.GetCheckoutItemDeclinesScreenDetailsImpl
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.PostDetailsScanStatusScreenRefreshUseCase
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCardSpec
import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatus
import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatusSpec
import com.instacart.shopper.checkout.steps.ui.PaymentBypassStatusSlot
import com.instacart.shopper.checkout.steps.ui.PaymentSucceedBarcodeStatus
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ext.toEmpty
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Named

/**
 * View model for one order delivery within a batch. Both ids are passed to the details fetch, the
 * refresh watcher and every analytics payload. The state starts empty and is filled only by
 * results.
 */
class CheckoutItemDeclinesResolutionVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val orderDeliveryId: Long,
    val getScreenDetails: GetCheckoutItemDeclinesScreenDetailsImpl,
    val screenRefreshUseCase: PostDetailsScanStatusScreenRefreshUseCase,
    val eventScheduler: Scheduler,
    val roulette: ReportIncidentComponentFactory,
    val analytics: CheckoutAnalyticsImpl,
) : MviVM<CheckoutItemDeclinesResolutionEvent, CheckoutItemDeclinesResolutionResult, CheckoutItemDeclinesResolutionState, CheckoutItemDeclinesResolutionEffect>(
    CheckoutItemDeclinesResolutionState()
) {
    /**
     * Wraps a throwable in an Error result, which updateStateWithResult turns into an error spec
     * with a dismiss action.
     */
    override fun errorResult(throwable: Throwable): CheckoutItemDeclinesResolutionResult = CheckoutItemDeclinesResolutionResult.Error(throwable)

    override fun eventToResults(input: Observable<CheckoutItemDeclinesResolutionEvent>): Observable<out CheckoutItemDeclinesResolutionResult> {
        // Every event type is handled after hopping to eventScheduler, and the per-type streams
        // are merged into one result stream. ScreenLoad uses switchMap, so a new load, including a
        // silent one from the refresh watcher, disposes the previous load and its refresh
        // subscription before starting over.
        return input
            .observeOn(eventScheduler)
            .compose<CheckoutItemDeclinesResolutionResult> { events ->
                Observable.mergeArray<CheckoutItemDeclinesResolutionResult>(
                    events.ofType(CheckoutItemDeclinesResolutionEvent.ScreenLoad::class.java)
                        .switchMap { event -> loadScreen(event) },

                    events.ofType(CheckoutItemDeclinesResolutionEvent.Submit::class.java)
                        .map { CheckoutItemDeclinesResolutionResult.EffectNavigateBack },

                    events.ofType(CheckoutItemDeclinesResolutionEvent.DismissError::class.java)
                        .map { CheckoutItemDeclinesResolutionResult.Error(null) },

                    events.ofType(CheckoutItemDeclinesResolutionEvent.BarcodeFailed::class.java)
                        .switchMap { event ->
                            viewState.take(1)
                                .map {
                                    // Waits for one view-state emission, then reports the failed
                                    // barcode with only the ids and the tracking card set.
                                    // switchMap drops a pending report if another BarcodeFailed
                                    // arrives first.
                                    analytics.barcodeFailed(
                                        CheckoutAnalytics.BarcodeTrackingPayload(
                                            batchId,
                                            orderDeliveryId,
                                            null,
                                            null,
                                            event.trackingCard,
                                        )
                                    )
                                }
                                .toEmpty<CheckoutItemDeclinesResolutionResult>()
                        },

                    events.ofType(CheckoutItemDeclinesResolutionEvent.BarcodeLoaded::class.java)
                        .switchMap { event ->
                            viewState.take(1)
                                .map {
                                    // Same pattern as the failure branch, but records that the
                                    // barcode was displayed.
                                    analytics.barcodeDisplayed(
                                        CheckoutAnalytics.BarcodeTrackingPayload(
                                            batchId,
                                            orderDeliveryId,
                                            null,
                                            null,
                                            event.trackingCard,
                                        )
                                    )
                                }
                                .toEmpty<CheckoutItemDeclinesResolutionResult>()
                        }
                )
            }
    }

    override fun resultsToEffects(result: Observable<CheckoutItemDeclinesResolutionResult>): Observable<CheckoutItemDeclinesResolutionEffect> {
        // Only EffectNavigateBack produces an effect (NavigateBack). Loading, ScreenLoaded and
        // Error map to nothing here and are handled only by the reducer.
        return result.flatMap { mapped ->
            when (mapped) {
                is CheckoutItemDeclinesResolutionResult.EffectNavigateBack ->
                    Observable.just<CheckoutItemDeclinesResolutionEffect>(CheckoutItemDeclinesResolutionEffect.NavigateBack)

                is CheckoutItemDeclinesResolutionResult.Loading,
                is CheckoutItemDeclinesResolutionResult.ScreenLoaded,
                is CheckoutItemDeclinesResolutionResult.Error -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: CheckoutItemDeclinesResolutionState,
        result: CheckoutItemDeclinesResolutionResult,
    ): CheckoutItemDeclinesResolutionState {
        // Loading keeps the data and only raises isLoading. ScreenLoaded stores the service model
        // and rebuilds the UI from it. Error clears loading and sets errorSpec; a null throwable,
        // as sent by DismissError, leaves errorSpec null and so hides the error.
        // EffectNavigateBack leaves state as is because it acts only as an effect.
        return when (result) {
            is CheckoutItemDeclinesResolutionResult.Loading -> CheckoutItemDeclinesResolutionState(
                state.data,
                state.uiState.copy(isLoading = true),
            )

            is CheckoutItemDeclinesResolutionResult.ScreenLoaded -> CheckoutItemDeclinesResolutionState(
                state.data.copy(serviceModel = result.data),
                result.data.toUiState(state.uiState),
            )

            is CheckoutItemDeclinesResolutionResult.Error -> CheckoutItemDeclinesResolutionState(
                state.data,
                state.uiState.copy(
                    isLoading = false,
                    errorSpec = result.throwable?.toErrorSpec {
                        // Dismissing the error posts DismissError, which comes back as Error(null)
                        // and clears the spec through this same branch.
                        processInput(CheckoutItemDeclinesResolutionEvent.DismissError())
                    },
                ),
            )

            is CheckoutItemDeclinesResolutionResult.EffectNavigateBack -> state
        }
    }

    private fun loadScreen(event: CheckoutItemDeclinesResolutionEvent.ScreenLoad): Observable<CheckoutItemDeclinesResolutionResult> {
        // One fetch per ScreenLoad, consumed by both the results mapping and the refresh watcher,
        // so the details request is not issued twice.
        val screenDetails = getScreenDetails.invoke(batchId, orderDeliveryId)
            .toObservable()
            .share() // shared by the result stream and the refresh trigger below

        // After the first successful load, reload silently whenever the scan status refreshes
        val refreshScreenTriggerStream = screenDetails
            .filter { it is GetCheckoutItemDeclinesResult.Success }
            .take(1)
            .switchMap { loaded ->
                val scanAttemptId = (loaded as GetCheckoutItemDeclinesResult.Success).data.paymentStatusCard
                    .scanStatusMessage?.scanAttemptId
                // The scan attempt id comes from the first successful response and may be null
                // when that response has no scan status message.
                screenRefreshUseCase.invoke(batchId, orderDeliveryId, scanAttemptId)
                    .doOnNext {
                        // Each refresh emission feeds a new silent load into eventToResults.
                        // Because of switchMap there, this load stream is then disposed and
                        // replaced. Refresh errors are swallowed so they never show as screen
                        // errors.
                        processInput(CheckoutItemDeclinesResolutionEvent.ScreenLoad(silent = true))
                    }
                    .onErrorResumeNext { Observable.empty() }
                    .toEmpty<CheckoutItemDeclinesResolutionResult>()
            }

        // Maps the fetch outcome one-to-one: Success becomes ScreenLoaded and Failure becomes
        // Error with the failure's throwable.
        val screenResults = screenDetails
            .map<CheckoutItemDeclinesResolutionResult> { loaded ->
                when (loaded) {
                    is GetCheckoutItemDeclinesResult.Success -> CheckoutItemDeclinesResolutionResult.ScreenLoaded(loaded.data)
                    is GetCheckoutItemDeclinesResult.Failure -> CheckoutItemDeclinesResolutionResult.Error(loaded.throwable)
                }
            }
            .compose { upstream ->
                if (event.silent) {
                    // Silent reloads skip Loading, so a background refresh updates the content
                    // without showing the loading state.
                    upstream
                } else {
                    // A visible load emits Loading before the fetched result, so the loading state
                    // shows until ScreenLoaded or Error arrives.
                    Observable.concatArray<CheckoutItemDeclinesResolutionResult>(
                        Observable.just(CheckoutItemDeclinesResolutionResult.Loading()),
                        upstream,
                    )
                }
            }

        // Merging keeps the refresh watcher subscribed for as long as this load is the active
        // inner stream of the ScreenLoad switchMap.
        return Observable.merge<CheckoutItemDeclinesResolutionResult>(screenResults, refreshScreenTriggerStream)
    }

    /**
     * Rebuilds the screen's UI fields from the service model. It starts from the current UI state,
     * so fields not set here, such as errorSpec, carry over unchanged.
     */
    private fun CheckoutItemDeclinesServiceModel.toUiState(uiState: CheckoutItemDeclinesUiState): CheckoutItemDeclinesUiState {
        val onEvent: (CheckoutItemDeclinesResolutionEvent) -> Unit = ::processInput
        // Step numbers are one-based: with three steps, the rows are numbered 1, 2 and 3.
        val stepContent = steps.mapIndexed { index, item -> item.toSpec(number = index + 1, onEvent = onEvent) }
        // Next is enabled only when the payment card's scan status is PAYMENT_SUCCEEDED or
        // SKIPPED. Any other status, including PAYMENT_FAILED, disables it. A click posts Submit,
        // which becomes the NavigateBack effect.
        val primaryButtonSpec = ButtonSpec(
            text = ResourceText(R.string.next),
            onClick = { processInput(CheckoutItemDeclinesResolutionEvent.Submit) },
            enabled = paymentStatusCard.scanStatus == ScanStatus.PAYMENT_SUCCEEDED ||
                paymentStatusCard.scanStatus == ScanStatus.SKIPPED,
            type = ButtonType.Primary,
        )
        return uiState.copy(
            isLoading = false,
            title = title,
            headerImageUrl = topImageUrl,
            steps = stepContent,
            primaryButton = primaryButtonSpec,
            batchRank = batchRank,
        )
    }

    /**
     * Builds one numbered row from the step's position and title, plus an optional card chosen
     * from the step's content.
     */
    private fun DeclineStepModel.toSpec(
        number: Int,
        onEvent: (CheckoutItemDeclinesResolutionEvent) -> Unit,
    ): DeclineStep {
        val builder = NumberRowSpecBuilder().apply {
            leading.number = number
            leading.label = RichTextSpecLabelBuilder().apply { text = title }
        }
        val leading = builder.leading
        val rowNumber = leading.number
        // The label is built with the grayscale color and LabelStyle. If it came back null,
        // building the step would throw an IllegalStateException.
        val label = leading.label?.build(ColorSpec.SystemGrayscale80, LabelStyle)
            ?: error("Label is required")
        val rowSpec = NumberRowSpec(rowNumber, label)
        // A step with no content gets no card. Item content gives a standard item card, and
        // tracking content gives a barcode card or null.
        val card = when (val stepContent = content) {
            null -> null
            is DeclineStepContent.ItemContent -> stepContent.data.toSpec()
            is DeclineStepContent.TrackingCardContent -> stepContent.toSpec(onEvent)
        }
        return DeclineStep(rowSpec, card)
    }

    /**
     * Item card. A warning label, when present, becomes a message in the Detriment color style;
     * without one, no message is shown.
     */
    private fun DeclineItemContentModel.toSpec(): DeclineItemCard {
        val messageSpec = warningLabel?.let {
            MessageSpec(it.toTextSpec(), MessageSpec.ColorStyle.Detriment, null)
        }
        return DeclineItemCard.Standard(
            imageUrl,
            category,
            name,
            subtitle,
            messageSpec,
            showRemoveIcon,
        )
    }

    private fun DeclineStepContent.TrackingCardContent.toSpec(
        onEvent: (CheckoutItemDeclinesResolutionEvent) -> Unit,
    ): DeclineItemCard? {
        // Only the first PAYMENT_BYPASS tracking card is used. If there is none, the step has no
        // card.
        val card = cards.firstOrNull { it.cardType == TrackingCardType.PAYMENT_BYPASS } ?: return null
        val scanAttemptId = card.scanStatusMessage?.scanAttemptId ?: ""
        val barcodeMetaFactory = card.trackingBarcode.toBarcodeMetaFactory()
        // Status slot under the barcode: a success marker for PAYMENT_SUCCEEDED, a failure spec
        // built from the scan status message for PAYMENT_FAILED, and no slot for any other status.
        val status: PaymentBypassStatusSlot? = when (card.scanStatus) {
            ScanStatus.PAYMENT_SUCCEEDED -> PaymentSucceedBarcodeStatus()

            ScanStatus.PAYMENT_FAILED -> {
                // A failed status without a message is logged but still rendered, with subtitle
                // and icon left null.
                if (card.scanStatusMessage == null) {
                    TimberLogger.e("Missing scan status message when status payment failed")
                }
                PaymentBypassFailedStatus(
                    PaymentBypassFailedStatusSpec(
                        card.scanStatusMessage?.title.orEmpty(),
                        card.scanStatusMessage?.subtitle,
                        card.scanStatusMessage?.icon,
                        null,
                        null,
                        null,
                    )
                )
            }

            else -> null
        }
        // Barcode image outcomes are sent back as events carrying this card, and eventToResults
        // turns them into analytics calls.
        val barcodeListener = BarcodeImageSpec.BarcodeListener(
            onBarcodeLoadedSuccessfully = { onEvent(CheckoutItemDeclinesResolutionEvent.BarcodeLoaded(card)) },
            onBarcodeFailed = { onEvent(CheckoutItemDeclinesResolutionEvent.BarcodeFailed(card)) },
        )
        // The barcode number is only shown when the feature toggle is on
        var displayValue: String? = card.trackingBarcode.displayValue
        // The toggle is evaluated through the RouletteClient on each rebuild of the card, so the
        // number's visibility follows the toggle's current value.
        if (!(roulette.iSAppComponentImpl as RouletteClient).evaluate(FeatureToggle("mp_shopper_fs_show_bypass_barcode_number"))) {
            displayValue = null
        }
        // Trims the number and drops it if blank. For example, " 123 " shows as "123", while "   "
        // shows no number.
        val barcodeNumber = displayValue?.trim()?.takeUnless { it.isBlank() }
        // The barcode card carries the card's scan attempt id next to the bypass spec, which has
        // the number, barcode factory, status slot and image listener.
        return DeclineItemCard.Barcode(
            scanAttemptId,
            PaymentBypassCardSpec(
                barcodeNumber,
                barcodeMetaFactory,
                status,
                null,
                barcodeListener,
            ),
        )
    }
}
