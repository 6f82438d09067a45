/*
 * Drives an ID-scanning screen through a model-view-intent loop built on MviVM. eventToResults
 * turns each kind of user or lifecycle event into one or more LicenseScanResult values.
 * updateStateWithResult folds each result into an immutable LicenseScanState, and resultsToEffects
 * picks the results that leave the view model as one-off effects. Several steps read the latest
 * state by taking one item from viewState. Modal sheets call processInput from their button
 * callbacks, so a confirmation comes back into the same loop as a new event.
 */
package com.instacart.shopper.license.capture.scan

import android.app.Activity
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredContactSupportSheetSourceScreen
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetDisplay
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.delivering.util.createContactSupportSheet
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.firstpartydelivery.ContactDispatchInfo
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.license.capture.impl.R
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.telvaren.coreui.R as CoreUiR
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.meta.getLegalAge
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.scan.ScanResult
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * View model for the scan screen, built by injection with the batch id, the delivery id and the
 * services it calls; it starts from a default LicenseScanState.
 */
class LicenseScanVM @Inject constructor(
    id: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val useCase: LicenseScanUseCaseImpl,
    val orientationCompletedRepoApi: ISOrientationCompletedRepoApi,
    val transformer: LicenseScanTransformer,
    val analyticsApi: AnalyticsApi,
    val barcodeHandler: LicenseScanBarcodeHandler,
    val optScreen: ISOptional<OmegaState.Screen>,
    val orderDeliveryApi: OrderDeliveryApi,
    val omega: OmegaStateTransitioner,
    val firstPartyDeliveryApi: FirstPartyDeliveryApi,
    val contactDispatchSheetDelegateFactory: ContactDispatchSheetDelegateFactoryImpl
) : MviVM<LicenseScanEvent, LicenseScanResult, LicenseScanState, LicenseScanEffect>(LicenseScanState()) {

    /**
     * Unwrapped batch id, reused in the analytics contexts, in the refund and support events and
     * in the state's scan data.
     */
    val batchId = id.value

    /**
     * Each event type has its own branch. All branches are merged, so they run independently of
     * each other. Several branches end in onErrorReturn, which turns a failure into a PresentError
     * result instead of ending the merged stream.
     */
    override fun eventToResults(events: Observable<LicenseScanEvent>): Observable<LicenseScanResult> {
        return Observable.mergeArray<LicenseScanResult>(
            events.ofType<LicenseScanEvent.ScreenLoad>()
                .switchMap { event ->
                    when (optScreen.value) {
                        // On the delivery screen the load joins the driver, the screen-details RPC
                        // data and the delivery-flow data; with no take(1) here, the zip can emit
                        // again each time all three sources have produced a new item.
                        OmegaState.Screen.Delivery -> {
                            val stream = Observable.zip(
                                useCase.driverRepo.singleDriver().toObservable(),
                                useCase.omega.stateRpcData<GetScreenDetailsResponse>(),
                                useCase.loadDeliveryFlowData(event)
                            )
                            stream
                        }

                        else -> {
                            // For any other screen value, only the first driver and the first
                            // delivery are used, so this zip emits at most one combined item.
                            val stream = Observable.zip(
                                useCase.driverRepo.singleDriver().toObservable().take(1),
                                useCase.delivery(deliveryId)
                                    .take(1),
                                useCase.loadRunnerFlowData(event)
                            )
                            stream
                        }
                    }
                        .doOnNext { screenLoad ->
                            useCase.trackEvent(
                                LicenseScanAnalyticsContext(
                                    batchId,
                                    deliveryId,
                                    screenLoad.useBelritraParser,
                                    IdScanMode.BARCODE
                                ),
                                "batch.id_parsing.view_appear",
                                null
                            )
                        }
                        .map { it as LicenseScanResult }
                        .flatMap {
                            // The loaded result is emitted at once, followed by two delayed
                            // results on the io scheduler; because the whole chain sits inside
                            // switchMap, a new ScreenLoad event cancels timers still pending from
                            // the previous load.
                            Observable.mergeArray<LicenseScanResult>(
                                Observable.just(it),
                                // Shows the toggle after a delay, with the tooltip until its orientation is completed
                                useCase.orientationCompletedApi
                                    .getCompletedOrientation(OrientationIdentifier.ID_TOOLTIP_OCR_TOGGLE.identifier)
                                    .toObservable()
                                    .flatMap { completed ->
                                        Observable.timer(5, TimeUnit.SECONDS, Schedulers.io())
                                            .map { LicenseScanResult.ShowToggle(!completed) }
                                    },
                                Observable.timer(10, TimeUnit.SECONDS, Schedulers.io())
                                    .flatMap {
                                        // At the 10-second mark the current state decides the
                                        // bottom button, which becomes visible only in FRONT mode;
                                        // a BARCODE mode, for example, yields
                                        // SetButtonVisible(false).
                                        viewState.take(1)
                                            .map { state ->
                                                LicenseScanResult.SetButtonVisible(state.scanData.scanMode == IdScanMode.FRONT)
                                            }
                                    }
                            )
                        }
                        .onErrorReturn { LicenseScanResult.PresentError(it) }
                },
            events.ofType<LicenseScanEvent.ManualEntryTapped>().switchMap(this.trackEvent("batch.id_parsing.manual_tapped"))
                .map { state ->
                    val title = if (state.hasAlcoholicItems) {
                        // Title and subtitle are chosen together as a pair: orders with alcoholic
                        // items get the warning texts, all others get the certified texts.
                        R.string.manual_scan_warning_title to R.string.manual_scan_warning_subtitle
                    } else {
                        R.string.manual_scan_certified_title to R.string.manual_scan_certified_subtitle
                    }

                    // The agree button first clears the sheet and then sends ManualEntryConfirmed,
                    // which finishes the screen with RESULT_OK; cancel only clears the sheet.
                    LicenseScanResult.ModalSheet(
                        LicenseScanTransformer.confirmationSheet(
                            title = ResourceText(title.first),
                            body = ResourceText(title.second),
                            primaryCtaLabel = ResourceText(R.string.is_i_agree),
                            secondaryCtaLabel = ResourceText(CoreUiR.string.is_cancel),
                            primaryCtaOnClick = {
                                processInput(LicenseScanEvent.DismissModal())
                                processInput(LicenseScanEvent.ManualEntryConfirmed())
                            },
                            secondaryCtaOnClick = {
                                processInput(LicenseScanEvent.DismissModal())
                            }
                        ),
                        null
                    )
                },
            events.ofType<LicenseScanEvent.RefundTapped>().switchMap(this.trackEvent("batch.id_parsing.refund_tapped"))
                .map { state ->
                    val eligibleInfo = firstPartyDeliveryApi.currentState().contactDispatch
                    // Dispatch eligibility takes priority: when the current first-party delivery
                    // state is Eligible, the dispatch sheet replaces the refund confirmation, and
                    // either of its dismissals clears the sheet.
                    if (eligibleInfo is ContactDispatchInfo.Eligible) {
                        return@map LicenseScanResult.ModalSheet(
                            contactDispatchSheetDelegateFactory.createDeliveryFlowSheet(
                                eligibleInfo,
                                onDeliveryFlowSheetDismissed = { processInput(LicenseScanEvent.DismissModal()) },
                                onContactDispatchSheetDismissed = { processInput(LicenseScanEvent.DismissModal()) }
                            ),
                            null
                        )
                    }

                    // Otherwise a refund confirmation is shown, whose primary button clears the
                    // sheet and then sends RefundConfirmed.
                    return@map LicenseScanResult.ModalSheet(
                        LicenseScanTransformer.confirmationSheet(
                            title = ResourceText(R.string.is_ageCheck_dialogRefund_title),
                            body = ResourceText(R.string.is_ageCheck_dialogRefund_subtitle),
                            primaryCtaLabel = ResourceText(R.string.is_start_return),
                            secondaryCtaLabel = ResourceText(CoreUtilsR.string.back),
                            primaryCtaOnClick = {
                                processInput(LicenseScanEvent.DismissModal())
                                processInput(LicenseScanEvent.RefundConfirmed())
                            },
                            secondaryCtaOnClick = { processInput(LicenseScanEvent.DismissModal()) }
                        ),
                        null
                    )
                },
            events.ofType<LicenseScanEvent.ManualEntryConfirmed>().switchMap(this.trackEvent("batch.id_parsing.manual_warning_accepted"))
                .map { LicenseScanResult.FinishNoScan(resultCode = Activity.RESULT_OK) },
            events.ofType<LicenseScanEvent.RefundConfirmed>().switchMap(trackEvent("batch.id_parsing.refund_warning_accepted"))
                .flatMap(
                    Function<LicenseScanState, ObservableSource<out LicenseScanResult>> { state ->
                        if (state.hasReturns2dot1) {
                            // The flags are checked in order: hasReturns2dot1 first, then
                            // hasReturnsContactCX, then the refund reasons fallback. In this first
                            // branch the delivery's client settings are read once, and the
                            // sheet-display analytics event is sent before the sheet is built.
                            orderDeliveryApi.deliveryClientSettingsOnce(deliveryId)
                                .toObservable()
                                .flatMap { clientSettings ->
                                    analyticsApi.trackEvent(
                                        StructuredEventBatchDeliveringContactSupportSheetDisplay(
                                            batchId,
                                            deliveryId,
                                            StructuredContactSupportSheetSourceScreen.ID_SCAN
                                        )
                                    )

                                    // The sheet takes three callbacks. When the settings say an
                                    // underage ID was already scanned, the first callback does
                                    // nothing and the third is passed as null, so neither of them
                                    // clears the sheet in that case.
                                    val delegate = createContactSupportSheet(
                                        {
                                            if (!clientSettings.hadUnderAgeIdScanned) {
                                                processInput(LicenseScanEvent.DismissModal())
                                            }
                                        },
                                        {
                                            analyticsApi.trackEvent(
                                                StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped(
                                                    batchId,
                                                    deliveryId,
                                                    StructuredContactSupportSheetSourceScreen.ID_SCAN
                                                )
                                            )
                                            // The help center opens through the OpenHelpCenter
                                            // event, which its own branch further down maps to a
                                            // navigation result.
                                            processInput(LicenseScanEvent.OpenHelpCenter())
                                        },
                                        {
                                            processInput(LicenseScanEvent.DismissModal())
                                        }.takeIf { !clientSettings.hadUnderAgeIdScanned }
                                    )
                                    Observable.just(LicenseScanResult.ModalSheet(delegate, null))
                                }
                        } else if (state.hasReturnsContactCX) {
                            // With hasReturnsContactCX set, the screen goes straight to the
                            // age-check help center route and shows no sheet.
                            val type = BatchSupportType.AGE_CHECK
                            val route = LicenseScanEffect.NavigateToRoute(
                                Route.HelpCenter.Screen(type.screen, type.accessPoint)
                            )
                            Observable.just(LicenseScanResult.NavigateToRoute(route))
                        } else {
                            // Fallback when neither returns flag is set: the refund reasons effect
                            // for this batch and delivery.
                            Observable.just(LicenseScanResult.ShowRefundReasons(LicenseScanEffect.ShowRefundReasons(batchId, deliveryId)))
                        }
                    }
                )
                .onErrorReturn { LicenseScanResult.PresentError(it) },
            events.ofType<LicenseScanEvent.BarcodeScanResult>()
                .throttleFirst(2, TimeUnit.SECONDS, Schedulers.io())
                .switchMap { event ->
                    when (val result = event.result) {
                        is ScanResult.Error -> {
                            // A scanner error goes straight into the error state.
                            Observable.just<LicenseScanResult>(LicenseScanResult.PresentError(result))
                        }

                        is ScanResult.BarcodeDetected -> {
                            // Scan events are throttled to the first one in each 2-second window;
                            // for example, scans at 0 s, 1 s and 2.5 s are processed at 0 s and
                            // 2.5 s. The handler receives processInput so it can feed events back.
                            // The outer switchMap drops the handling of an earlier scan once a
                            // later one gets through.
                            Observable.just(result.barcode)
                                .switchMap { barcode -> barcodeHandler.handleScan(barcode, ::processInput) }
                                .flatMap { handlerResult ->
                                    viewState.take(1)
                                        .doOnNext { state ->
                                            useCase.trackEvent(
                                                LicenseScanAnalyticsContext(
                                                    batchId,
                                                    deliveryId,
                                                    handlerResult.useBelritraParser,
                                                    state.scanData.scanMode
                                                ),
                                                handlerResult.analyticsEvent,
                                                handlerResult.parsedData
                                            )
                                        }
                                        .flatMap {
                                            // The handler's own result comes first and the parsed
                                            // data update second, after analytics has logged the
                                            // scan mode current at that moment.
                                            Observable.just<LicenseScanResult>(
                                                handlerResult.result,
                                                LicenseScanResult.UpdateParsedDate(
                                                    handlerResult.parsedData,
                                                    handlerResult.useBelritraParser
                                                )
                                            )
                                        }
                                }
                                .onErrorReturn { LicenseScanResult.PresentError(it) }
                        }
                    }
                }.onErrorReturn { LicenseScanResult.PresentError(it) },
            events.ofType<LicenseScanEvent.ActivityResult>()
                .switchMap { event ->
                    when (event.requestCode) {
                        // Only request code 579 is handled, ending the screen without a scan and
                        // with result code 404; any other request code produces nothing.
                        579 -> {
                            Observable.just<LicenseScanResult>(LicenseScanResult.FinishNoScan(resultCode = 404))
                        }

                        else -> {
                            Observable.empty()
                        }
                    }
                },
            events.ofType<LicenseScanEvent.RemoveAlert>().map { LicenseScanResult.RemoveAlert() },
            events.ofType<LicenseScanEvent.SwitchOrientationDismissed>()
                .flatMap {
                    // Dismissing the tooltip records its orientation as completed with the current
                    // time, and the state update is emitted only after that write completes.
                    orientationCompletedRepoApi.markOrientationCompleted(
                        OrientationIdentifier.ID_TOOLTIP_OCR_TOGGLE,
                        Date()
                    ).andThen(Observable.just<LicenseScanResult>(LicenseScanResult.SwitchOrientationDismissed()))
                },
            events.ofType<LicenseScanEvent.ScanMode>().map { event -> LicenseScanResult.ScanMode(event.idScanMode) },
            events.ofType<LicenseScanEvent.DismissModal>().map { LicenseScanResult.ModalSheet(null, null) },
            events.ofType<LicenseScanEvent.OpenHelpCenter>()
                .map {
                    val type = BatchSupportType.AGE_CHECK
                    val route = LicenseScanEffect.NavigateToRoute(
                        Route.HelpCenter.Screen(type.screen, type.accessPoint)
                    )
                    LicenseScanResult.NavigateToRoute(route)
                },
            events.ofType<LicenseScanEvent.OnResume>()
                .switchMap {
                    // On every resume the delivery's client settings are read again, and nothing
                    // is emitted unless an underage ID was already scanned.
                    orderDeliveryApi.deliveryClientSettingsOnce(
                        deliveryId = deliveryId
                    )
                        .toObservable()
                        .flatMap { clientSettings ->
                            if (!clientSettings.hadUnderAgeIdScanned) return@flatMap Observable.empty<LicenseScanResult>()
                            // Only the first delivery meta value is used. The legal age comes from
                            // its item restriction details and falls back to 0 when they are
                            // missing, so a legal age of 21 gives a title formatted with 21. The
                            // modal's action sends RefundConfirmed, which runs the same return
                            // branches as the refund confirmation.
                            return@flatMap omega.meta<OmegaStateDelivery.MetaDelivery>()
                                .firstOrError()
                                .toObservable()
                                .map<LicenseScanResult> { meta ->
                                    val minAge = meta.itemRestrictionDetails?.getLegalAge() ?: 0
                                    LicenseScanResult.ModalSheet(
                                        transformer.createModal(
                                            ResourceTextWithFormatArgs(R.string.id_scan_underage_error_title, listOf(minAge)),
                                            ResourceText(R.string.id_scan_underage_error_message),
                                            {
                                                processInput(LicenseScanEvent.RefundConfirmed())
                                            },
                                            false,
                                            ResourceText(R.string.id_scan_underage_error_action_button)
                                        ),
                                        null
                                    )
                                }
                        }
                }
        )
    }

    /**
     * concatMap keeps effects in the order their results arrive, and it waits for each inner
     * stream, including a ShowToggle effect stream, to complete before handling the next result.
     */
    override fun resultsToEffects(results: Observable<LicenseScanResult>): Observable<LicenseScanEffect> {
        return results.concatMap {
            when (it) {
                is LicenseScanResult.FinishNoScan -> {
                    Observable.just(LicenseScanEffect.FinishNoScan(it.resultCode))
                }

                is LicenseScanResult.ShowRefundReasons -> {
                    Observable.just(it.effect)
                }

                is LicenseScanResult.NavigateToRoute -> {
                    Observable.just(it.effect)
                }

                is LicenseScanResult.ScreenLoad -> {
                    Observable.just(LicenseScanEffect.StartScanMode(it.scanMode))
                }

                is LicenseScanResult.ShowToggle -> {
                    // ShowToggle carries its own effect stream, which is passed through unchanged.
                    it.effectObservable
                }

                is LicenseScanResult.Effect -> {
                    Observable.just(it.effect)
                }

                is LicenseScanResult.SetButtonVisible,
                is LicenseScanResult.PresentError,
                is LicenseScanResult.RemoveAlert,
                is LicenseScanResult.SwitchOrientationDismissed,
                is LicenseScanResult.ScanMode,
                is LicenseScanResult.ModalSheet,
                is LicenseScanResult.UpdateParsedDate -> {
                    // These results only change the state, so they produce no effect.
                    Observable.empty()
                }
            }
        }
    }

    /**
     * Folds one result into a new state copy; results that exist only to produce effects return
     * the state unchanged.
     */
    override fun updateStateWithResult(state: LicenseScanState, result: LicenseScanResult): LicenseScanState {
        return when (result) {
            is LicenseScanResult.ScreenLoad -> {
                // A load replaces the feature flags and the tab entries. It enables the toggle for
                // every scan mode except FRONT. It also fills the scan data with this view model's
                // delivery and batch ids.
                state.copy(
                    manualEntryEnabled = result.manualEntryEnabled,
                    useBelritraParser = result.useBelritraParser,
                    hasAlcoholicItems = result.hasAlcoholicItems,
                    hasReturnsContactCX = result.hasReturnsContactCX,
                    hasReturns2dot1 = result.hasReturns2dot1,
                    tabEntries = result.tabEntries,
                    switch = state.switch.copy(
                        toggleEnabled = result.scanMode != IdScanMode.FRONT
                    ),
                    scanData = state.scanData.copy(
                        deliveryId = deliveryId,
                        batchId = batchId,
                        scanMode = result.scanMode,
                        developerOptions = result.developerOptions
                    )
                )
            }

            is LicenseScanResult.UpdateParsedDate -> {
                state.copy(parsedData = result.parsedData)
            }

            is LicenseScanResult.PresentError -> {
                state.copy(
                    throwable = result.error
                )
            }

            is LicenseScanResult.SwitchOrientationDismissed -> {
                state.copy(
                    switch = state.switch.copy(messageResId = null)
                )
            }

            is LicenseScanResult.ShowToggle -> {
                // The tooltip text is set only when the result asks for it; otherwise the message
                // becomes null, the same as after the tooltip is dismissed.
                state.copy(
                    switch = state.switch.copy(
                        messageResId = R.string.is_licenseScan_tooltip.takeIf { result.showTooltip }
                    )
                )
            }

            is LicenseScanResult.SetButtonVisible -> {
                state.copy(
                    bottomButtonVisible = result.topVisible
                )
            }

            is LicenseScanResult.ScanMode -> {
                // Only the scan mode changes; the rest of the scan data set at load is kept.
                state.copy(
                    scanData = state.scanData.copy(
                        scanMode = result.idScanMode
                    )
                )
            }

            is LicenseScanResult.RemoveAlert -> {
                // Removes the stored error that PresentError put into the state.
                state.copy(throwable = null)
            }

            is LicenseScanResult.FinishNoScan,
            is LicenseScanResult.ShowRefundReasons,
            is LicenseScanResult.NavigateToRoute,
            is LicenseScanResult.Effect -> {
                state
            }

            is LicenseScanResult.ModalSheet -> {
                // A null delegate, as sent for DismissModal, clears the sheet.
                state.copy(
                    sheetDelegate = result.sheetDelegate
                )
            }
        }
    }

    /**
     * Builds the mapper that the confirmation branches pass to switchMap. Each event is replaced
     * by one snapshot of the current state. The named analytics event is logged with that state's
     * parser flag, scan mode and parsed data, so the steps that follow work on the state rather
     * than on the event.
     */
    private fun LicenseScanVM.trackEvent(event: String): Function<LicenseScanEvent, Observable<LicenseScanState>> {
        return Function {
            // take(1) ends the inner stream after one state, so each event logs once and yields
            // exactly one state.
            viewState.take(1).doOnNext { state ->
                useCase.trackEvent(
                    context = LicenseScanAnalyticsContext(
                        batchId = batchId,
                        deliveryId = deliveryId,
                        useBelritraParser = state.useBelritraParser,
                        licenseScanStep = state.scanData.scanMode
                    ),
                    version = event,
                    data = state.parsedData
                )
            }
        }
    }
}
