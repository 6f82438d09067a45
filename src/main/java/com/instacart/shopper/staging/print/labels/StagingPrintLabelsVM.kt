/*
 * Runs the bag-staging print-labels screen as an MviVM. Incoming events become results in
 * eventToResults, navigation results become one-shot effects in resultsToEffects, and the private
 * reducer folds each result into StagingPrintLabelsState. A ScreenLoad event fetches the screen
 * details from proto and tracks analytics. It then emits a ScreenLoad result and, if a sheet is
 * present, an EnableCountdownButton result either immediately or after a timer. The ScreenLoad
 * reducer builds every UI spec from those details and wires callbacks that send new events back
 * through processInput, so barcode, sheet, error and button actions re-enter the same pipeline.
 */
package com.instacart.shopper.staging.print.labels

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsBarcodeDisplayed
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsBarcodeFailed
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsChangeNumberOfLabelsTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsNextTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsReplaceAllLabelsSheetAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsViewAppear
import com.instacart.shopper.bag.staging.core.BagStagingMetricsAnalyticsImpl
import com.instacart.shopper.bag.staging.core.BagStagingNavigationText
import com.instacart.shopper.bag.staging.core.CountdownInformationSheetDelegate
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

/**
 * Every analytics event and metric reads its batch, delivery and warehouse ids from
 * bagStagingSingleOrderParams. computationScheduler only drives the sheet countdown timer. The
 * state starts as a default StagingPrintLabelsState until a ScreenLoad result fills it.
 */
class StagingPrintLabelsVM(
    val transformer: StagingPrintLabelsTransformer,
    private val computationScheduler: Scheduler,
    private val bagStagingSingleOrderParams: BagStagingSingleOrderParams,
    val proto: StagingPrintLabelsProtoImpl,
    private val analyticsTracker: AnalyticsApi,
    private val metricsAnalytics: BagStagingMetricsAnalyticsImpl,
) : MviVM<StagingPrintLabelsEvent, StagingPrintLabelsResult, StagingPrintLabelsState, StagingPrintLabelsEffect>(
    StagingPrintLabelsState(),
) {

    /**
     * Only the three navigation-style result types produce effects. ScreenLoad, Error,
     * DismissSheet and EnableCountdownButton change state only and never reach this stream.
     */
    override fun resultsToEffects(
        results: Observable<StagingPrintLabelsResult>,
    ): Observable<StagingPrintLabelsEffect> {
        // Each branch filters the shared results stream by one result type and maps it to its
        // effect. The merged output interleaves the branches in arrival order.
        return Observable.mergeArray(
            results
                .ofType<StagingPrintLabelsResult.Navigate>()
                .map { StagingPrintLabelsEffect.NavigateAndFinish(route = it.route) },
            results
                .ofType<StagingPrintLabelsResult.BackendDrivenBackNavigation>()
                .map {
                    // The back transition is fixed here as RIGHT_OUT_LEFT_IN. The result carries
                    // only the route, so the animation cannot vary per navigation.
                    StagingPrintLabelsEffect.BackendDrivenBackNavigation(
                        route = it.route,
                        transition = Direction.RIGHT_OUT_LEFT_IN,
                    )
                },
            results
                .ofType<StagingPrintLabelsResult.FinishActivity>()
                .map { StagingPrintLabelsEffect.FinishActivity() },
        )
    }

    /**
     * Each event type has its own branch. Most map one event to one result. The two barcode
     * branches only record analytics and emit nothing. ScreenLoad can emit a second result after a
     * delay.
     */
    override fun eventToResults(events: Observable<StagingPrintLabelsEvent>): Observable<StagingPrintLabelsResult> {
        return Observable.mergeArray(
            events
                .ofType<StagingPrintLabelsEvent.ScreenLoad>()
                .flatMap {
                    // rxSingle runs the suspending proto call as a Single. Because flatMap is
                    // used, a repeated ScreenLoad starts another load without cancelling one in
                    // flight. A failure becomes an Error result through onErrorReturn, which
                    // completes only that inner stream, so later events are still handled.
                    rxSingle { proto.invoke() }
                        .toObservable()
                        .map { screenDetails ->

                            val batchId = bagStagingSingleOrderParams.batchId
                            // The ids are read when the load succeeds. They come from the injected
                            // params, not from the returned screen details.
                            val deliveryId = bagStagingSingleOrderParams.deliveryId

                            // The view-appear event is tracked on every successful load, before
                            // the ScreenLoad result is emitted.
                            analyticsTracker.trackEvent(
                                StructuredEventBagStagingPrintLabelsViewAppear(
                                    batchId = batchId,
                                    orderDeliveryId = deliveryId,
                                ),
                            )
                            // The replace-all-labels sheet event is tracked only when the backend
                            // sent a sheetSpec.
                            if (screenDetails.sheetSpec != null) {
                                analyticsTracker.trackEvent(
                                    StructuredEventBagStagingPrintLabelsReplaceAllLabelsSheetAppear(
                                        batchId = batchId,
                                        orderDeliveryId = deliveryId,
                                    ),
                                )
                            }

                            // This result must be reduced first, because it is the only place the
                            // sheet delegate gets created.
                            val screenLoadResult = Observable.just(StagingPrintLabelsResult.ScreenLoad(screenDetails))

                            // The delay is chosen from the sheet spec. For example, delayInSeconds
                            // 5 emits EnableCountdownButton five seconds later on
                            // computationScheduler, 0 emits it at once, and a null sheetSpec adds
                            // nothing.
                            val delayedEffect = when (screenDetails.sheetSpec) {
                                null -> Observable.empty<StagingPrintLabelsResult>()
                                else -> {
                                    // delayInSeconds is an Int, so it is widened to Long for
                                    // Observable.timer.
                                    val timerDelaySeconds = screenDetails.sheetSpec.delayInSeconds
                                    if (timerDelaySeconds == 0) {
                                        Observable.just(StagingPrintLabelsResult.EnableCountdownButton())
                                    } else {
                                        Observable
                                            .timer(timerDelaySeconds.toLong(), TimeUnit.SECONDS, computationScheduler)
                                            .map { StagingPrintLabelsResult.EnableCountdownButton() as StagingPrintLabelsResult }
                                    }
                                }
                            }

                            // concat emits ScreenLoad before EnableCountdownButton. In the other
                            // order, the reducer would enable a delegate that the ScreenLoad
                            // reducer then rebuilds from the original spec, losing the enabled
                            // flag. The outer map yields an Observable per load, which the
                            // following flatMap flattens.
                            Observable.concat(
                                screenLoadResult,
                                delayedEffect,
                            )
                        }
                        .flatMap { it }
                        .onErrorReturn { StagingPrintLabelsResult.Error(it) }
                },

            events
                .ofType<StagingPrintLabelsEvent.DismissError>()
                .map { StagingPrintLabelsResult.Error(null) },

            events
                .ofType<StagingPrintLabelsEvent.DismissSheet>()
                .map { StagingPrintLabelsResult.DismissSheet() },

            events
                .ofType<StagingPrintLabelsEvent.ChangeLabels>()
                .map {

                    // Tapping change-number records the tap with the event's analyticEventProperty
                    // as bagLabels. It then navigates to the event's route, which resultsToEffects
                    // turns into NavigateAndFinish.
                    val batchId = bagStagingSingleOrderParams.batchId
                    val deliveryId = bagStagingSingleOrderParams.deliveryId
                    analyticsTracker.trackEvent(
                        StructuredEventBagStagingPrintLabelsChangeNumberOfLabelsTapped(
                            batchId = batchId,
                            orderDeliveryId = deliveryId,
                            bagLabels = it.analyticEventProperty,
                        ),
                    )

                    StagingPrintLabelsResult.Navigate(route = it.route)
                },

            events
                .ofType<StagingPrintLabelsEvent.MoveForward>()
                .map {
                    // The Next tap is tracked with the event's bagLabel. Like ChangeLabels, it
                    // ends in a Navigate result for the event's route.
                    val batchId = bagStagingSingleOrderParams.batchId
                    val deliveryId = bagStagingSingleOrderParams.deliveryId
                    analyticsTracker.trackEvent(
                        StructuredEventBagStagingPrintLabelsNextTapped(
                            batchId = batchId,
                            orderDeliveryId = deliveryId,
                            bagLabels = it.bagLabel,
                        ),
                    )
                    StagingPrintLabelsResult.Navigate(route = it.route)
                },

            events
                .ofType<StagingPrintLabelsEvent.BackendDrivenBackNavigation>()
                .map { StagingPrintLabelsResult.BackendDrivenBackNavigation(route = it.route) },

            events
                .ofType<StagingPrintLabelsEvent.FinishActivity>()
                .map { StagingPrintLabelsResult.FinishActivity() },

            events
                .ofType<StagingPrintLabelsEvent.BarcodeImageGenerateSuccess>()
                .switchMap {

                    // This branch exists only for side effects. switchMap disposes the previous
                    // inner source, but each inner source is an already-empty Observable, so no
                    // event's analytics are lost.
                    val batchId = bagStagingSingleOrderParams.batchId
                    val deliveryId = bagStagingSingleOrderParams.deliveryId

                    analyticsTracker.trackEvent(
                        StructuredEventBagStagingPrintLabelsBarcodeDisplayed(
                            batchId = batchId,
                            orderDeliveryId = deliveryId,
                            bagLabelPrintCode = it.bagLabelPrintCode,
                        ),
                    )

                    // Only the success path records a client metric, tagged with the warehouse and
                    // warehouse location. The failure branch below sends analytics only.
                    with(metricsAnalytics) {
                        trackLabelQrCodeRenderSuccess(
                            warehouseId = bagStagingSingleOrderParams.warehouseId,
                            warehouseLocationId = bagStagingSingleOrderParams.warehouseLocationId,
                        )
                    }

                    // Returning empty means a rendered barcode never changes state or triggers an
                    // effect.
                    Observable.empty<StagingPrintLabelsResult>()
                },

            events
                .ofType<StagingPrintLabelsEvent.BarcodeImageGenerateFailure>()
                .switchMap {

                    // The failure event carries the same labelPrintCode that was passed to the
                    // barcode spec, so success and failure analytics can be matched by print code.
                    val batchId = bagStagingSingleOrderParams.batchId
                    val deliveryId = bagStagingSingleOrderParams.deliveryId

                    analyticsTracker.trackEvent(
                        StructuredEventBagStagingPrintLabelsBarcodeFailed(
                            batchId = batchId,
                            orderDeliveryId = deliveryId,
                            bagLabelPrintCode = it.bagLabelPrintCode,
                        ),
                    )

                    // A barcode failure is not surfaced as an Error result, so the screen stays as
                    // built.
                    Observable.empty<StagingPrintLabelsResult>()
                },

            events
                .ofType<StagingPrintLabelsEvent.ReportPrinterIssue>()
                .map {
                    // This uses the untyped AnalyticsEvent with a string name and a property map,
                    // unlike the structured events used elsewhere in this class.
                    analyticsTracker.track(
                        AnalyticsEvent(
                            "multi_staging_flow.print_labels.report_printer_issue_tapped",
                            properties = mapOf(
                                "batch_id" to bagStagingSingleOrderParams.batchId,
                                "order_delivery_id" to bagStagingSingleOrderParams.deliveryId,
                            ),
                        ),
                    )

                    with(metricsAnalytics) {
                        // The can't-print counter is tagged with the same warehouse and
                        // warehouse-location ids as the render-success metric, so the two can be
                        // compared per location.
                        clientMonitoring.increment(
                            metricName = "batch.staging.label_qr_code.cant_print_tapped",
                            tags = MetricTags.Companion.Builder().apply {
                                warehouseId = bagStagingSingleOrderParams.warehouseId
                                warehouseLocationId = bagStagingSingleOrderParams.warehouseLocationId
                            }.build(),
                        )
                    }

                    // After recording the tap, the report flow is reached through the same
                    // Navigate result and NavigateAndFinish effect as the other forward
                    // navigations.
                    StagingPrintLabelsResult.Navigate(route = it.route)
                },
        )
    }

    /**
     * This supplies MviVM with a result for a thrown error. It goes through the same Error reducer
     * branch as a failed load, so it shows error content.
     */
    override fun errorResult(e: Throwable): StagingPrintLabelsResult = StagingPrintLabelsResult.Error(e)

    /**
     * Delegates to the private extension so the reducer body can read state members such as
     * uiState directly through the receiver.
     */
    override fun updateStateWithResult(state: StagingPrintLabelsState, result: StagingPrintLabelsResult): StagingPrintLabelsState = state.updateStateWithResult(result)

    /**
     * JvmName is needed because the extension compiles to a JVM method taking (state, result),
     * which is the same signature as the override above.
     */
    @JvmName("updateStateWithResultOf")
    private fun StagingPrintLabelsState.updateStateWithResult(result: StagingPrintLabelsResult): StagingPrintLabelsState {
        return when (result) {
            is StagingPrintLabelsResult.ScreenLoad -> {
                // The explicit VM reference is needed because inside the extension and the with
                // block, this refers to the state or the UIState. Every callback below must reach
                // the VM's processInput.
                val staginPrintLabelsVM = this@StagingPrintLabelsVM

                val screenDetails = result.screenDetails
                // With no prevNavigation, onBackClicked stays null, so no backend-driven back
                // handler is installed.
                val backButtonHandler = screenDetails.prevNavigation?.let {
                    transformer.createBackNavigationHandler(
                        eventConsumer = staginPrintLabelsVM::processInput,
                        navigation = it,
                    )
                }

                // Starting from a fresh UIState means each ScreenLoad replaces the whole UI state.
                // Any prior error content, or a dismissed or enabled sheet, is reset to what the
                // new details describe.
                val uiState = with(StagingPrintLabelsState.UIState()) {

                    val title = screenDetails.title.toTextSpec()

                    // The description stays null when the details carry no subtitle, leaving
                    // descriptionSpec empty.
                    var description: DsRowSpec? = null

                    screenDetails.subtitle?.let {
                        description = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                            leading(label(it))
                        }.build("")
                    }

                    // The totals row is always built. A missing description becomes empty text
                    // through orEmpty, and the leading icon is added only when one is present.
                    val totalsLabelsRow = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                        leading(
                            label(screenDetails.totalLabels.description.orEmpty()),
                            screenDetails.totalLabels.icon?.let { DsRowSpec.LeadingOption.Icon(it, null) },
                        )
                    }.build("")

                    val actionText = screenDetails.actionText
                    // The change-labels text is clickable only when actionText has navigation.
                    // Otherwise changeLabelsActionTextSpec is null even if text exists.
                    val helpText = actionText.navigation?.let { navigation ->
                        BagStagingNavigationText(
                            text = actionText.text,
                            onClick = transformer.createNavigationText(
                                eventConsumer = staginPrintLabelsVM::processInput,
                                navigation = navigation,
                                parentScreen = screenDetails,
                            ),
                        )
                    }

                    // The label print code is rendered as an AZTEC barcode. Its listener reports
                    // the render outcome as events, so analytics fire only after the image
                    // actually loads or fails.
                    val barcodeImage = BarcodeImageSpec(
                        encoding = BarcodeEncoding.AZTEC,
                        value = screenDetails.labelPrintCode,
                        contentDescription = null,
                        errorSpecEncodingHints = null,
                        barcodeListener = BarcodeImageSpec.BarcodeListener(
                            onBarcodeLoadedSuccessfully = {
                                staginPrintLabelsVM.processInput(
                                    StagingPrintLabelsEvent.BarcodeImageGenerateSuccess(
                                        bagLabelPrintCode = screenDetails.labelPrintCode,
                                    ),
                                )
                            },
                            onBarcodeFailed = {
                                staginPrintLabelsVM.processInput(
                                    StagingPrintLabelsEvent.BarcodeImageGenerateFailure(
                                        bagLabelPrintCode = screenDetails.labelPrintCode,
                                    ),
                                )
                            },
                        ),
                    )

                    // The report row exists only when reportIssue is present. Its single OnClick
                    // builds a ReportPrinterIssueClick that pushes events through processInput.
                    val reportPrinterIssue = screenDetails.reportIssue?.let { reportIssue ->
                        val onClick = AttributedText.OnClick {
                            ReportPrinterIssueClick(reportIssue, staginPrintLabelsVM::processInput).invoke()
                        }
                        // Every part of the text opens the printer issue report
                        val clickableText = CompositeTextSpec(
                            CompositeText(
                                reportIssue.text.compositeText.parts.map { part -> (part as AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?>).copy(onClick = onClick) },
                            ),
                        )
                        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                            leading(label(clickableText))
                        }.build("")
                    }

                    // The additional-note row is always built. Missing text falls back to empty
                    // through orEmpty, and the icon is cast to IconSlot before being used as the
                    // leading icon.
                    val additionalNote = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                        leading(
                            label(screenDetails.additionalNote.text.orEmpty()),
                            screenDetails.additionalNote.icon?.let { DsRowSpec.LeadingOption.Icon(it as IconSlot, null) },
                        )
                    }.build("")

                    // The backend sheet spec is copied with a dismiss callback that sends
                    // DismissSheet. The button's enabled flag is left as sent until
                    // EnableCountdownButton arrives.
                    val sheetDelegate = screenDetails.sheetSpec?.let { sheetSpec ->
                        CountdownInformationSheetDelegate(
                            spec = sheetSpec.copy(
                                button = sheetSpec.button.copy(
                                    onDismiss = {
                                        staginPrintLabelsVM.processInput(StagingPrintLabelsEvent.DismissSheet())
                                    },
                                ),
                            ),
                        )
                    }

                    // The Next button appears only when nextButton has navigation. It is always
                    // built as enabled and not loading, and its click handler comes from the
                    // transformer.
                    val nextButton = screenDetails.nextButton.navigation?.let { navigation ->
                        ButtonSpec(
                            text = screenDetails.nextButton.text.toTextSpec(),
                            loading = false,
                            enabled = true,
                            type = ButtonType.Primary,
                            onClick = transformer.nextButtonClick(
                                navigation = navigation,
                                eventConsumer = staginPrintLabelsVM::processInput,
                                parentScreen = screenDetails,
                            ),
                        )
                    }

                    // Copying the fresh UIState sets every field except errorContentSpec, which
                    // keeps its default from UIState().
                    copy(
                        title = title,
                        descriptionSpec = description,
                        totalLabelsRowSpec = totalsLabelsRow,
                        changeLabelsActionTextSpec = helpText,
                        labelPrintCodeSpec = barcodeImage,
                        reportIssueSpec = reportPrinterIssue,
                        additionalNoteSpec = additionalNote,
                        sheetDelegate = sheetDelegate,
                        buttonSpec = nextButton,
                        onBackClicked = backButtonHandler,
                        batchRankIcon = screenDetails.batchRank,
                    )
                }
                // The raw details are stored alongside the derived UI state.
                copy(screenDetails = screenDetails, uiState = uiState)
            }

            is StagingPrintLabelsResult.Error -> copy(
                uiState = uiState.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        // Dismissing sends DismissError, which becomes Error(null). The safe call
                        // then skips toErrorSpec, so errorContentSpec is cleared to null.
                        processInput(StagingPrintLabelsEvent.DismissError())
                    },
                ),
            )

            is StagingPrintLabelsResult.DismissSheet -> copy(
                uiState = uiState.copy(
                    sheetDelegate = null,
                ),
            )

            is StagingPrintLabelsResult.EnableCountdownButton -> {
                // Only a CountdownInformationSheetDelegate is rebuilt with its button enabled, and
                // any other delegate type is dropped to null. If the sheet was dismissed before
                // the timer fired, the delegate is already null and stays null.
                val modifiedDelegate = uiState.sheetDelegate?.let { delegate ->
                    when (delegate) {
                        is CountdownInformationSheetDelegate -> CountdownInformationSheetDelegate(
                            spec = delegate.spec.copy(
                                button = delegate.spec.button.copy(
                                    isEnabled = true,
                                ),
                            ),
                        )
                        else -> null
                    }
                }

                // Only sheetDelegate changes here; the rest of uiState and screenDetails are kept.
                copy(
                    uiState = uiState.copy(
                        sheetDelegate = modifiedDelegate,
                    ),
                )
            }

            is StagingPrintLabelsResult.Navigate -> this@updateStateWithResult
            is StagingPrintLabelsResult.BackendDrivenBackNavigation -> this@updateStateWithResult
            is StagingPrintLabelsResult.FinishActivity -> this@updateStateWithResult
        }
    }
}
