/*
 * Runs the bag preparation screen as an MVI view model: it turns UI events into results, folds
 * each result into a new state, and derives effects from results. eventToResults gives each event
 * type its own mapper. updateStateWithResult reduces every result. On the legacy path it keeps a
 * list of steps (label quantity, then label printing) inside legacyBagPreparationData and rebuilds
 * the step spec with calculateCurrentStepSpec. On the phase B path it replaces screenData. After
 * most changes the transformer rebuilds uiState, with transformLegacy for legacy results and
 * transform for phase B results. ScreenLoad has to be reduced first, because moving forward or
 * backward leaves the state unchanged until legacy data exists.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.picking.bagstaging.labelqr.TemperatureTaggedQRGeneratorInput
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.rise.LogSettingsRouletteImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.bag.staging.core.BagStagingMetricsAnalyticsImpl
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bag_preparationimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.bagstaging.BagLabelQuantity
import com.instacart.shopper.picking.bagstaging.BagStagingStep
import com.instacart.shopper.picking.bagstaging.UIVersion
import com.instacart.shopper.picking.bagstaging.labelqr.DefaultQRGeneratorInput
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRGeneratorFactoryImpl
import com.instacart.design.compose.atoms.text.internal.ResourceText
import io.reactivex.rxjava3.core.Observable

/**
 * Starts from an empty BagPreparationState. The collaborators are held as fields, and the mapper
 * and sheet-action classes below receive this instance so they can reach them.
 */
class BagPreparationVM(
    val navigationData: BagPreparationNavigationData,
    val batchRepoApi: ISBatchRepoApi,
    val deliveryRepoApi: OrderDeliveryApi,
    val proto: BagPreparationProtoImpl,
    val driverRepo: ISDriverRepoApi,
    private val labelQRCodeFactory: LabelQRGeneratorFactoryImpl,
    val analyticsApi: LogSettingsRouletteImpl,
    private val transformer: BagPreparationTransformer,
    val metricsAnalytics: BagStagingMetricsAnalyticsImpl,
    val clientMonitoringRoulette: ClientMonitoringRouletteImpl
) : MviVM<BagPreparationEvent, BagPreparationResult, BagPreparationState, BagPreparationEffect>(BagPreparationState()) {

    /**
     * Each event type is filtered into its own stream. With switchMap, a new event of a type
     * disposes the inner stream still running for the previous event of that type. DismissError
     * and ModalSheet use a plain map because each gives exactly one result straight away.
     */
    override fun eventToResults(observable: Observable<BagPreparationEvent>): Observable<out BagPreparationResult> {
        // mergeArray gives no priority between the streams, so results of different event types
        // reach the reducer in the order they are emitted.
        return Observable.mergeArray(
            observable.ofType(BagPreparationEvent.ScreenLoad::class.java).switchMap(ScreenLoadMapper(this)),
            observable.ofType(BagPreparationEvent.DismissError::class.java).map(BagPreparationVMOnDismissError1),
            observable.ofType(BagPreparationEvent.TemperatureLabelEntered::class.java).switchMap(TemperatureLabelEnteredMapper(this)),
            observable.ofType(BagPreparationEvent.LegacyMoveForward::class.java).switchMap(BagPreparationVMOnLegacyMoveForward1(this)),
            observable.ofType(BagPreparationEvent.MoveForward::class.java).switchMap(BagPreparationVMOnMoveForward1(this)),
            observable.ofType(BagPreparationEvent.MoveBackward::class.java).switchMap(BagPreparationVMOnMoveBackward1(this)),
            observable.ofType(BagPreparationEvent.PrinterIssueRowTapped::class.java).switchMap(PrinterIssueRowTappedMapper(this)),
            observable.ofType(BagPreparationEvent.ViewHelpCenterForPrinter::class.java).switchMap(ViewHelpCenterForPrinterMapper(this)),
            observable.ofType(BagPreparationEvent.DismissLabelQuantityWarning::class.java).switchMap(BagPreparationVMOnDismissLabelQuantityWarning1),
            observable.ofType(BagPreparationEvent.ModalSheet::class.java).map { e -> BagPreparationResult.ModalSheet(e.sheet) },
            observable.ofType(BagPreparationEvent.LabelQuantityIncrement::class.java).switchMap(BagPreparationVMOnLabelQuantityIncrement1),
            observable.ofType(BagPreparationEvent.LabelQuantityDecrement::class.java).switchMap(BagPreparationVMOnLabelQuantityDecrement1),
            observable.ofType(BagPreparationEvent.BackendDrivenBackNavigation::class.java).switchMap(BackendDrivenBackNavigationMapper),
            observable.ofType(BagPreparationEvent.FinishActivity::class.java).switchMap(BagPreparationVMOnFinishActivity1),
            observable.ofType(BagPreparationEvent.ChangeNumberOfLabels::class.java).switchMap(BagPreparationVMOnChangeNumberOfLabels1(this)),
            observable.ofType(BagPreparationEvent.BarcodeImageGenerateSuccess::class.java).switchMap(BarcodeImageGenerateSuccessMapper(this)),
        )
    }

    /**
     * With switchMap, every new result disposes the effect stream derived from the previous result
     * before ResultsToEffects starts on the new one.
     */
    override fun resultsToEffects(count: Observable<BagPreparationResult>): Observable<out BagPreparationEffect> {
        return count.switchMap(ResultsToEffects)
    }

    /**
     * Wraps any thrown error in an Error result. The reducer then turns it into an error spec and
     * clears button loading.
     */
    override fun errorResult(e: Throwable): BagPreparationResult {
        return BagPreparationResult.Error(e)
    }

    /**
     * Every result kind is handled here. The reducer returns a new state and never mutates the old
     * one. The only side effect is the analytics event sent on MoveForward.
     */
    override fun updateStateWithResult(state: BagPreparationState, result: BagPreparationResult): BagPreparationState {
        return when (result) {
            is BagPreparationResult.ScreenLoad -> {
                val batch = result.batch
                // When the delivery is printerless or a locker pickup the list stays empty, so no
                // step spec is computed below and the previous currentStepSpec is kept.
                val steps = mutableListOf<BagStagingStep>().apply {
                    // Printerless and locker pickup deliveries have no label steps.
                    if (!result.delivery.isPrinterless && !result.delivery.isLockerPickup) {
                        add(BagStagingStep.LabelQuantity(selectedDeliveryId = result.delivery.id))
                        add(BagStagingStep.LabelPrinting(selectedDeliveryId = result.delivery.id))
                    }
                }
                // A location id of -1, or null, means none was passed, and batch.warehouseLocation
                // is used. For example, id 42 selects the matching primary warehouse location. If
                // no primary location has id 42, it also falls back to batch.warehouseLocation.
                val warehouseLocation = navigationData.warehouseLocationId
                    .takeIf { it != -1L }
                    ?.let { locationId ->
                        batch.primaryWarehouseLocations.find { it.id == locationId } ?: batch.warehouseLocation
                    } ?: batch.warehouseLocation
                val delivery = result.delivery
                // Saved quantities are derived from the delivery's bags and order items with the
                // V2 UI rules. Hot items count separately only when navigation asks for it.
                val bagLabelQuantity = BagLabelQuantity.TemperatureRegulated.toBagLabelQuantity(
                    locations = delivery.bags,
                    orderItems = delivery.orderItems,
                    uiVersion = UIVersion.V2,
                    isHeli = navigationData.shouldSeparateHotItems
                )
                // A negative batch rank, or a missing one, leaves batchRank null. A rank of 0 or
                // more is turned into an identifier icon id.
                val data = LegacyBagPreparationData(
                    driver = result.driver,
                    batch = batch,
                    delivery = delivery,
                    warehouseLocation = warehouseLocation,
                    steps = steps,
                    savedBagLabelQuantities = bagLabelQuantity,
                    batchRank = navigationData.batchRank?.takeIf { it.toInt() >= 0 }?.toInt()?.largeIdentifierIconsId(),
                    shouldSeparateHotItems = navigationData.shouldSeparateHotItems
                )
                // The first step decides the initial spec, so a delivery with label steps opens on
                // the label quantity step.
                val newState = legacyUpdateUiState(
                    state.copy(
                        legacyBagPreparationData = data,
                        currentStepSpec = steps.firstOrNull()?.let { firstStep ->
                            calculateCurrentStepSpec(
                                batch = batch,
                                delivery = delivery,
                                currentStep = firstStep,
                                legacyBagPreparationData = data
                            )
                        } ?: state.currentStepSpec
                    )
                )
                newState
            }
            is BagPreparationResult.LabelQuantityEntered -> {
                // A quantity entry only counts while the label quantity step is shown; on any
                // other step the state is returned unchanged. The entry is stored as the draft and
                // the titles are kept.
                val currentStepSpec = state.currentStepSpec as? StepSpec.LabelQuantity ?: return state
                val legacyBagPreparationData = state.legacyBagPreparationData
                val draftBagLabelQuantities =
                    legacyBagPreparationData?.copy(draftBagLabelQuantities = result.labelQuantity)
                val updatedSpec = StepSpec.LabelQuantity(
                    titleSpec = currentStepSpec.titleSpec,
                    subTitleSpec = currentStepSpec.subTitleSpec,
                    bagLabelQuantity = result.labelQuantity
                )
                legacyUpdateUiState(
                    state.copy(
                        currentStepSpec = updatedSpec,
                        legacyBagPreparationData = draftBagLabelQuantities
                    )
                )
            }
            is BagPreparationResult.ModalSheet -> state.copy(sheet = result.sheet)
            is BagPreparationResult.MoveForward -> {
                // newStepIndex is stored as given, but the shown step is clamped. With two steps
                // and index 2, steps[1] (label printing) is shown and stepIndex becomes 2.
                val step = result.newStepIndex
                val legacyBagPreparationData = state.legacyBagPreparationData
                val steps = legacyBagPreparationData?.steps
                if (legacyBagPreparationData != null && steps != null) {
                    val newStep = if (step <= steps.lastIndex) {
                        steps[step]
                    } else {
                        steps.last()
                    }
                    // Every forward move resets hasDismissedMissingLabelWarning to false.
                    val updatedLegacyBagPreparationData = legacyBagPreparationData
                        .copy(stepIndex = step)
                        .copy(hasDismissedMissingLabelWarning = false)
                    val newStepSpec = calculateCurrentStepSpec(
                        batch = legacyBagPreparationData.batch,
                        delivery = updatedLegacyBagPreparationData.delivery,
                        currentStep = newStep,
                        legacyBagPreparationData = updatedLegacyBagPreparationData
                    )
                    // Three sources feed the discard decision: the quantity currently drafted, the
                    // one last handed to the printing step, and the one derived from server data
                    // at load.
                    val draftLabelQuantities = updatedLegacyBagPreparationData.draftBagLabelQuantities
                    val lastPossibleLabelQuantity = updatedLegacyBagPreparationData.printerBagLabelQuantities
                    val lastServerCachedLabelQuantity = updatedLegacyBagPreparationData.savedBagLabelQuantities
                    // Decides whether to show the discard-old-labels sheet. If a printer quantity
                    // exists, its notTheSameAs check against the draft decides. Otherwise, when a
                    // draft exists and the saved quantity has at least one positive count, the
                    // saved quantity is checked against the draft. In every other case the answer
                    // is false, including when the saved counts are all zero.
                    val showReportPrinterIssueSheet = run {
                        val didBeginPrinting = lastPossibleLabelQuantity?.notTheSameAs(draftLabelQuantities)
                        when {
                            didBeginPrinting != null -> didBeginPrinting
                            draftLabelQuantities != null -> {
                                when (val qty = lastServerCachedLabelQuantity) {
                                    null -> null
                                    else -> {
                                        // Saved quantities with every count zero or below count as
                                        // nothing saved, so the sheet stays hidden.
                                        if (
                                            qty.shelfQuantity <= 0
                                            && qty.fridgeQuantity <= 0
                                            && qty.freezerQuantity <= 0
                                            && qty.hotBoxQuantity <= 0
                                        ) {
                                            null
                                        } else {
                                            qty.takeIf { it.shelfQuantity > 0 || it.fridgeQuantity > 0 || it.freezerQuantity > 0 || it.hotBoxQuantity > 0 }
                                                ?.notTheSameAs(draftLabelQuantities)
                                        }
                                    }
                                }
                            }
                            else -> null
                        } ?: false
                    }
                    // When the sheet is shown, an analytics event records the navigation ids and
                    // the three quantities as maps. A missing quantity appears as an empty map.
                    if (showReportPrinterIssueSheet) {
                        val properties = mapOf(
                            "batch_id" to navigationData.batchId,
                            "order_delivery_id" to navigationData.deliveryId,
                            "warehouse_id" to navigationData.warehouseId,
                            "warehouse_location_id" to navigationData.warehouseLocationId,
                            "currently_drafted_label_quantity" to draftLabelQuantities.toQuantityMapOrEmpty(),
                            "server_cached_label_quantity" to lastServerCachedLabelQuantity.toQuantityMapOrEmpty(),
                            "last_possibly_printed_label_quantity" to lastPossibleLabelQuantity.toQuantityMapOrEmpty(),
                        )
                        (analyticsApi.client as AnalyticsApi).track(
                            AnalyticsEvent(
                                "multi_staging_flow.print_labels.discard_old_labels.displayed",
                                properties = properties
                            )
                        )
                    }
                    // The sheet is replaced on every forward move, so an open sheet is closed
                    // whenever the discard sheet is not needed.
                    return legacyUpdateUiState(
                        state.copy(
                            currentStepSpec = newStepSpec,
                            legacyBagPreparationData = updatedLegacyBagPreparationData,
                            sheet = discardOldLabelsSheet.takeIf { showReportPrinterIssueSheet }
                        )
                    )
                }
                // Without legacy data or steps, a forward move changes nothing.
                state
            }
            is BagPreparationResult.MoveBackward -> {
                // Negative indices are clamped to the first step for display, while stepIndex
                // keeps the raw value.
                val step = result.newStepIndex
                val legacyBagPreparationData = state.legacyBagPreparationData
                val steps = legacyBagPreparationData?.steps
                if (legacyBagPreparationData != null && steps != null) {
                    // The quantity is captured only when leaving the printing step, and stays null
                    // otherwise.
                    val currentStepSpec = state.currentStepSpec as? StepSpec.LabelPrinting
                    val bagLabelQuantityInStepBeforeCurrent: BagLabelQuantity.TemperatureRegulated? =
                        currentStepSpec?.bagLabelQuantity
                    val newStep = if (step >= 0) {
                        steps[step]
                    } else {
                        steps.first()
                    }
                    val updatedLegacyBagPreparationData = legacyBagPreparationData
                        .copy(stepIndex = step)
                        .let {
                            // don't overwrite drafted quantities
                            it.copy(
                                draftBagLabelQuantities = it.draftBagLabelQuantities ?: bagLabelQuantityInStepBeforeCurrent,
                                printerBagLabelQuantities = bagLabelQuantityInStepBeforeCurrent
                            )
                        }
                    val newStepSpec = calculateCurrentStepSpec(
                        batch = legacyBagPreparationData.batch,
                        delivery = updatedLegacyBagPreparationData.delivery,
                        currentStep = newStep,
                        legacyBagPreparationData = updatedLegacyBagPreparationData
                    )
                    return legacyUpdateUiState(
                        state.copy(
                            currentStepSpec = newStepSpec,
                            legacyBagPreparationData = updatedLegacyBagPreparationData
                        )
                    )
                }
                // Without legacy data or steps, a backward move changes nothing.
                state
            }
            is BagPreparationResult.DismissLabelQuantityWarning -> {
                // Without legacy data the event changes nothing. Otherwise
                // hasDismissedMissingLabelWarning is set to true and any sheet is closed.
                val legacyBagPreparationData = state.legacyBagPreparationData ?: return state
                state.copy(
                    legacyBagPreparationData = legacyBagPreparationData
                        .copy(hasDismissedMissingLabelWarning = true),
                    sheet = null
                )
            }
            is BagPreparationResult.Error -> {
                // Loading is cleared on both the phase B next button and the legacy next button
                // spec, without going through the transformer. A null throwable leaves no error
                // content.
                state.copy(
                    screenData = state.screenData?.copy(
                        nextButton = state.screenData.nextButton.copy(isLoading = false)
                    ),
                    uiState = state.uiState.copy(
                        nextButtonSpec = state.uiState.nextButtonSpec?.copy(loading = false),
                        errorContentSpec = result.throwable?.toErrorSpec(DismissErrorAction(this))
                    )
                )
            }
            is BagPreparationResult.BackendDrivenBackNavigation -> {
                // no change
                state
            }
            is BagPreparationResult.Navigate -> updateButtonLoadingState(state, false)
            is BagPreparationResult.ButtonLoading -> updateButtonLoadingState(state, true)
            is BagPreparationResult.Effect -> state
            // The screen details come only for the phase B screen, and end its loading.
            is BagPreparationResult.NewScreenLoad -> updateResultUiState(state.copy(isLoading = false, showPhaseBUi = true, screenData = result.screenData))
            is BagPreparationResult.LabelQuantityUpdated -> {
                // When no phase B screen data exists yet, the label assignment update is dropped.
                updateResultUiState(
                    state.copy(
                        screenData = state.screenData?.copy(labelAssignmentData = result.labelAssignmentData)
                    )
                )
            }
        }
    }

    /**
     * Builds the spec for a step, preferring the draft quantity over the saved one. Only the label
     * quantity and label printing steps are handled; any other step throws
     * IllegalArgumentException.
     */
    private fun calculateCurrentStepSpec(
        batch: ISBatch,
        delivery: ISOrderDelivery,
        currentStep: BagStagingStep,
        legacyBagPreparationData: LegacyBagPreparationData
    ): StepSpec = when (currentStep) {
        is BagStagingStep.LabelQuantity -> {
            // The quantity step may show a null quantity when neither draft nor saved quantities
            // exist.
            val draftBagLabelQuantities = legacyBagPreparationData.draftBagLabelQuantities
            val savedBagLabelQuantities = legacyBagPreparationData.savedBagLabelQuantities
            StepSpec.LabelQuantity(
                titleSpec = ResourceText(R.string.labels_needed),
                subTitleSpec = ResourceText(R.string.labels_needed_subtitle),
                bagLabelQuantity = draftBagLabelQuantities ?: savedBagLabelQuantities
            )
        }
        is BagStagingStep.LabelPrinting -> {
            // Printing has to have a quantity. checkNotNull throws IllegalStateException naming
            // the delivery if both the draft and the saved quantity are null.
            val labelQuantity = legacyBagPreparationData.draftBagLabelQuantities
                ?: legacyBagPreparationData.savedBagLabelQuantities
            checkNotNull(labelQuantity) { "No draft or saved bag label quantities for ${legacyBagPreparationData.delivery.id}" }
            // The generator is built for this batch, delivery and label template on every call, so
            // the barcode always reflects the current quantity.
            val bagLabelQRCodeGen = labelQRCodeFactory.createLabelQRGenerator(
                navigationData.batchId,
                delivery,
                batch.labelGenerationTemplate
            )
            // The first lambda supplies the fallback input named in the log message. The second
            // gives the temperature-tagged input from the label quantity used for printing.
            val qrGeneratorInput = bagLabelQRCodeGen.generateLabelQRCode(
                batch.labelGenerationTemplate,
                {
                    // When the code owner is known, the warning goes to that team's logger;
                    // otherwise it goes to the shared TimberLogger.
                    val team = Codeowner_sharedshopper_picking_bag_preparationimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w(
                        "Using default / non temperature regulated QR generator for label printing",
                        LogValue("batchId", navigationData.batchId)
                    )
                    DefaultQRGeneratorInput(-1, -1)
                },
                {
                    TemperatureTaggedQRGeneratorInput(
                        labelQuantity.shelfQuantity,
                        labelQuantity.fridgeQuantity,
                        labelQuantity.freezerQuantity,
                        labelQuantity.hotBoxQuantity
                    )
                }
            )
            // The generated input becomes the barcode string. The quantity used for it is stored
            // so that a later backward move can record it as possibly printed.
            StepSpec.LabelPrinting(
                titleSpec = ResourceText(R.string.print_labels),
                subTitleSpec = ResourceText(R.string.print_labels_subtitle),
                barcodeString = qrGeneratorInput,
                hideReportPrinterIssue = navigationData.hideReportPrinterIssue,
                bagLabelQuantity = labelQuantity
            )
        }
        else -> {
            // The message shows the first entry of the step list.
            throw IllegalArgumentException("unhandled step type ${legacyBagPreparationData.steps?.firstOrNull()}")
        }
    }

    /**
     * The transformer is handed processInput so actions in the built UI feed back into the event
     * stream.
     */
    private fun legacyUpdateUiState(state: BagPreparationState): BagPreparationState {
        val uiState = transformer.transformLegacy(state, LegacyUpdateUiStateHandler(this))
        return state.copy(uiState = uiState)
    }

    /**
     * Phase B counterpart of legacyUpdateUiState. Its lambda sends UI actions back through
     * processInput.
     */
    private fun updateResultUiState(state: BagPreparationState): BagPreparationState {
        val uiState = transformer.transform(state) { event -> processInput(event) }
        return state.copy(uiState = uiState)
    }

    /**
     * Used by Navigate with false and ButtonLoading with true. It only has an effect when phase B
     * screen data exists.
     */
    private fun updateButtonLoadingState(state: BagPreparationState, isLoading: Boolean): BagPreparationState {
        return updateResultUiState(
            state.copy(
                screenData = state.screenData?.copy(
                    nextButton = state.screenData.nextButton.copy(isLoading = isLoading)
                )
            )
        )
    }

    // Unless the fallback is disabled, missing (null or -1) navigation ids are taken from the warehouse location.
    fun resolveWarehouseIdsForMetrics(data: LegacyBagPreparationData?): Pair<Long?, Long?> {
        // With the fallback disabled, the navigation ids are returned as they are, even when null
        // or -1.
        if (clientMonitoringRoulette.isWarehouseLocationFallbackDisabled()) {
            return navigationData.warehouseId to navigationData.warehouseLocationId
        }
        // -1 is treated like a missing id. For example, a warehouseId of -1 with a location whose
        // warehouseId is 3 gives 3 as the first value.
        val warehouseId = navigationData.warehouseId?.takeIf { it != -1L }
        val warehouseLocationId = navigationData.warehouseLocationId?.takeIf { it != -1L }
        val warehouseLocation = data?.warehouseLocation
        return (warehouseId ?: warehouseLocation?.warehouseId) to (warehouseLocationId ?: warehouseLocation?.id)
    }

    /**
     * Built once per view model. Both the button and a dismissal route through action classes that
     * hold this instance.
     */
    val hotItemLabelSheet = SheetSpec.StandardSheet.InformationSheet(
        title = ResourceText(R.string.hot_item_label_warning_title),
        description = ResourceText(R.string.hot_item_label_warning_description),
        artwork = ResourceImage(R.drawable.hot_labels),
        closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            SheetSpec.Button(
                ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                HotItemLabelSheetAction1(this),
                false
            )
        ),
        onDismissRequest = HotItemLabelSheetAction2(this)
    )

    /**
     * The close button continues to printing and the primary button goes back to add labels. Each
     * path, including dismissal, has its own action class.
     */
    val missingLabelsSheet = SheetSpec.StandardSheet.InformationSheet(
        title = ResourceText(R.string.missing_label_warning_title),
        description = ResourceText(R.string.missing_label_warning_description),
        closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            SheetSpec.Button(
                ResourceText(R.string.continue_to_print),
                MissingLabelsSheetAction2(this),
                false
            )
        ),
        primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            SheetSpec.Button(
                ResourceText(R.string.add_more_labels),
                MissingLabelsSheetAction1(this),
                false
            ),
            ButtonType.Primary
        ),
        onDismissRequest = MissingLabelsSheetAction3(this)
    ).toSheetDelegate()

    /**
     * Shown only by the MoveForward reducer, when the drafted quantity may differ from labels
     * already printed.
     */
    private val discardOldLabelsSheet = SheetSpec.StandardSheet.InformationSheet(
        title = ResourceText(R.string.discard_label_warning_title),
        description = ResourceText(R.string.discard_label_warning_description),
        closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            SheetSpec.Button(
                ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                DiscardOldLabelsSheetAction1(this),
                false
            )
        ),
        onDismissRequest = DiscardOldLabelsSheetAction2(this)
    ).toSheetDelegate()

    companion object {
        // Turns a quantity into analytics properties keyed shelf, fridge, freezer and hot. A null
        // receiver gives an empty map.
        private fun BagLabelQuantity.TemperatureRegulated?.toQuantityMapOrEmpty(): Map<String, Int?> = this?.run { mapOf(
            "shelf" to shelfQuantity,
            "fridge" to fridgeQuantity,
            "freezer" to freezerQuantity,
            "hot" to hotBoxQuantity,
        ) } ?: emptyMap()
    }
}
