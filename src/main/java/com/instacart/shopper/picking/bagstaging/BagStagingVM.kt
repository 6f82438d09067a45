/*
 * Drives the bag staging flow as an RxJava MVI view model. Events come in through accept and are
 * split by type in eventToResults, where each branch turns them into results wrapped in ISLce.
 * updateStateWithResult folds those results into ViewState, and some branches change the shared
 * dataForDelivery object in place. Each such update goes through calculateButtonState, which sets
 * the next button and saves a restore snapshot to SavedStateHandle. moveForward moves between
 * steps, and after the last step it writes the staged bags to the delivery repository.
 * resultsToEffects turns the same results into one-off effects.
 */
package com.instacart.shopper.picking.bagstaging

import androidx.lifecycle.SavedStateHandle
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagstagingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRGeneratorFactoryImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.StateViewModelFactory
import com.telvaren.mvi.wrapWithLce
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Named

/**
 * One instance serves a single batch and delivery. The handler and mapper classes it passes itself
 * to read its repositories, analytics and viewState through these public properties.
 */
class BagStagingVM constructor(
    id: BatchId,
    @Named("delivery_id") val deliveryId: Long,
    val analytics: BagStagingAnalyticsImpl,
    val batchRepo: ISBatchRepoApi,
    val deliveryRepoApi: OrderDeliveryApi,
    val orientationCompletedApi: ISOrientationCompletedRepoApi,
    val savedStateHandle: SavedStateHandle,
    val labelQRCodeFactory: LabelQRGeneratorFactoryImpl,
    val omega: OmegaStateTransitioner,
    val clientMonitoringRoulette: ClientMonitoringRouletteImpl,
) : ISMviVM<Event, Result, ViewState, Effect>(
    ViewState()
), Consumer<Event> {

    /**
     * Raw batch id unwrapped from BatchId, used for analytics, repository calls and bag updates.
     */
    val batchId = id.value

    /**
     * Makes the view model an RxJava Consumer, so a view stream can subscribe events straight into
     * processInput.
     */
    override fun accept(event: Event) {
        processInput(event)
    }

    /**
     * Builds the result for a changed label count. It zips the batch, fetched once through
     * BatchExtractor, with the first view state that carries delivery data. Nothing is emitted if
     * either source completes empty.
     */
    fun labelCountUpdated(quantity: BagLabelQuantity): Observable<Result> {
        analytics.analyticsApi.track(
            AnalyticsEvent(
                "batch.picking.bag_staging.add_label_quantity",
                null,
                mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to deliveryId,
                    "label_quantity" to quantity.quantity,
                ),
                6
            )
        )

        // This check runs after the tracking call, so zero and negative entries are still recorded
        // in analytics but produce no result.
        if (quantity.quantity <= 0) {
            return Observable.empty()
        }

        // Turned into a Maybe so it can be zipped with the view state Maybe below.
        val batchNumber = batchRepo.batchOnce(batchId, true)
            .map(BatchExtractor)
            .toMaybe()

        // first view state that carries delivery data
        val dataForDelivery = viewState
            .flatMap(DataForDeliveryMapper())
            .take(1)

        // Maybe.zip emits only when both sources emit. It waits until a view state with delivery
        // data appears, and then LabelCountUpdatedMapper builds the single result.
        return Maybe.zip(batchNumber, dataForDelivery.firstElement(), BatchDataZipper)
            .map(LabelCountUpdatedMapper(this, quantity))
            .toObservable()
    }

    /**
     * Each event type gets its own branch. The switchMap branches drop unfinished work for that
     * type when a newer event of the same type arrives, and the map branches run synchronously.
     * The branches that don't call wrapWithLce here already produce ISLce values, because
     * mergeArray needs every branch to be Observable<ISLce<Result>>.
     */
    override fun eventToResults(observable: Observable<Event>): Observable<ISLce<Result>> {

        val loadAllReqs =
            observable
                .ofType(Event.ScreenLoad::class.java)
                .switchMap {
                    // The handler output is cast to a Result stream so wrapWithLce can add the
                    // loading and content states.
                    @Suppress("UNCHECKED_CAST")
                    OnLoadMapper(this).apply(it) as Observable<out Result>
                }
                .wrapWithLce()

        // ----- Navigation - move forward/backwards

        val moveForward = observable
            .ofType(Event.MoveForward::class.java)
            .switchMap(MoveForwardEventHandler(this))

        // Like moveForward, the handler here supplies ISLce values itself, so nothing is wrapped.
        val moveBackwards = observable
            .ofType(Event.MoveBack::class.java)
            .switchMap(MoveBackEventHandler(this))

        // ----- Label quantity

        val calculatedLabelQuantity = observable
            .ofType(Event.LabelsEntered::class.java)
            .switchMap {
                // The cast narrows the mapper output to a Result stream before it is wrapped.
                @Suppress("UNCHECKED_CAST")
                LabelsEnteredMapper(this).apply(it) as Observable<Result>
            }
            .wrapWithLce()

        // Temperature label input has its own handler, separate from the plain label count above.
        val temperatureLabelQuantity = observable
            .ofType(Event.TemperatureLabelEntered::class.java)
            .switchMap(TemperatureLabelEnteredHandler(this))
            .wrapWithLce()

        // The cast is straight to ISLce because this branch is not wrapped again.
        val printerHelpCenterRoute =
            observable
                .ofType(Event.PrinterHelpSelected::class.java)
                .switchMap {
                    @Suppress("UNCHECKED_CAST")
                    PrinterHelpSelectedMapper(this).apply(it) as Observable<ISLce<Result>>
                }

        // ----- Location entry

        val onNumberOfCodedLabelsEntered = observable
            .ofType(Event.AddLocationEntry::class.java)
            .map(AddLocationEntryMapper)
            .wrapWithLce()

        // Removal is mapped synchronously. The reducer later drops one matching entry.
        val onLabelRemoved = observable
            .ofType(Event.RemoveLocationEntry::class.java)
            .map(RemoveLocationEntryMapper)
            .wrapWithLce()

        // ---- Bottom sheet

        val onOpenSheet = observable
            .ofType(Event.OpenBottomSheet::class.java)
            .switchMap {
                // Each new bottom sheet request replaces one still in progress.
                @Suppress("UNCHECKED_CAST")
                OpenSheetMapper(this).apply(it) as Observable<Result>
            }
            .wrapWithLce()

        // ---- Overflow Menu

        val selectedOverflow = observable
            .ofType(Event.OverflowMenuItemSelected::class.java)
            .map<Result> { OverflowMenuMapper(this).apply(it) as Result }
            .wrapWithLce()

        // ---- Drop-Off information

        val locationsReceived =
            observable
                .ofType(Event.BagStagingLocationsReceived::class.java)
                .switchMap { event ->
                    // Only goes on when entered locations exist; the received entries then replace
                    // those of their type in the delivery data.
                    Observable.wrap(BagStagingLocationsReceivedFunction(this).apply(event))
                        .flatMap { viewState.take(1).flatMap(DataForDeliveryMapper()) }
                        .map { data -> LocationEntriesReplacer(event).apply(data.enteredLocations) }
                }
                .wrapWithLce()

        // Moves through the drop-off sub-steps, since the drop-off step hides the regular next
        // button.
        val onDropOffNextStepClicked = observable
            .ofType(Event.DropOffNextStepClicked::class.java)
            .switchMap(DropOffNextStepClickedFunction(this))
            .wrapWithLce()

        // Handles help center clicks in this view model without a mapper class.
        val onLookupLocationClicked =
            observable
                .ofType(Event.HelpCenterItemClicked::class.java)
                .switchMap {
                    // Wrapped inside switchMap, so each click gets its own loading and content
                    // pair for an OpenRoute result.
                    Observable.just<Result>(Result.OpenRoute(it.route)).wrapWithLce()
                }

        // Runs after a label QR image is generated, and the handler's output is merged as it
        // stands.
        val onLabelQrGenerated =
            observable
                .ofType(Event.BarcodeImageGenerateSuccess::class.java)
                .switchMap(BarcodeImageGenerateSuccessFunction(this))

        // ---- Combine

        return Observable
            .mergeArray(
                loadAllReqs,
                moveForward,
                moveBackwards,
                calculatedLabelQuantity,
                temperatureLabelQuantity,
                onOpenSheet,
                onNumberOfCodedLabelsEntered,
                onLabelRemoved,
                selectedOverflow,
                locationsReceived,
                onDropOffNextStepClicked,
                printerHelpCenterRoute,
                onLookupLocationClicked,
                onLabelQrGenerated
            )
    }

    /**
     * Returns NoOp when there is no delivery data. nextIndex is stepIndex + 1, and empty is true
     * when nextIndex is past the last step. For example, with 3 steps and stepIndex 1, the result
     * is MoveForward(2, false) plus exit and enter analytics. With stepIndex 2, nextIndex is 3 and
     * the flow finishes: either the locker code is marked seen, or the bags are built and sent to
     * the repository.
     */
    fun moveForward(state: ViewState, shouldValidate: Boolean): Single<Result> {
        val dataForDelivery = state.dataForDelivery
        return if (dataForDelivery == null) {
            Single.just(Result.NoOp)
        } else {
            val nextIndex = dataForDelivery.stepIndex + 1
            val empty = nextIndex >= dataForDelivery.steps.size
            val previousStep = dataForDelivery.steps.getOrNull(dataForDelivery.stepIndex)
            val labelQuantity = dataForDelivery.bagLabelQuantity

            // This blocks leaving the label quantity step only when validation is requested and
            // the UI is V2. calculateButtonState sets that UI version for temperature-tagged
            // batches. An unsatisfied temperature-regulated quantity returns the warning, and the
            // step index stays where it is.
            if (shouldValidate && previousStep is BagStagingStep.LabelQuantity && state.uiVersion == UIVersion.V2) {
                (labelQuantity as? BagLabelQuantity.TemperatureRegulated)
                    ?.takeIf { !it.tempRegulatedQuantitySatisfied() }
                    ?.let {
                        return Single.just(Result.ShowLabelsNeededWarning())
                    }
            }

            // This is null when the current step is the last one.
            val nextStep = dataForDelivery.steps.getOrNull(nextIndex)

            if (!empty) {
                // Analytics events for step entered/left
                if (previousStep != null) {
                    analytics.analyticsApi.track(
                        AnalyticsEvent(
                            "batch.picking.bag_staging.step_exitted",
                            null,
                            mapOf(
                                "batch_id" to batchId,
                                "order_delivery_id" to deliveryId,
                                "step_name" to previousStep.name,
                            ),
                            6
                        )
                    )
                }

                if (nextStep != null) {
                    analytics.stepEntered(batchId, deliveryId, nextStep.name)
                }
                return Single.just(Result.MoveForward(newIndex = nextIndex, empty))
            }

            // Alias for the same delivery data object, used by the bag-building code below.
            val session = dataForDelivery

            // For locker pickups, no bags are written. The seen locker code update must complete
            // before MoveForward is emitted.
            if (dataForDelivery.delivery().isLockerPickup) {
                deliveryRepoApi.updateSeenLockerCode(deliveryId = dataForDelivery.deliveryId)
                    .andThen(Single.just<Result>(Result.MoveForward(newIndex = nextIndex, empty)))
            } else {
                val delivery = session.delivery()
                val isDropOff = dataForDelivery.steps.any { it is BagStagingStep.DropOffInformation }
                // Default quantities use defaultBagLocations. A temperature-regulated quantity in
                // a flow with a drop-off step makes one location per label unit of each row with a
                // positive quantity. For example, rows with quantities 2, 0 and 1 give three
                // locations. Without a drop-off step, the default locations are used.
                val bagLocation = when (labelQuantity) {
                    is BagLabelQuantity.Default -> defaultBagLocations(session)
                    is BagLabelQuantity.TemperatureRegulated -> {
                        if (isDropOff) {
                            labelQuantity.rows(false).filter { it.quantity > 0 }.flatMap { labelData ->
                                (1..labelData.quantity).map {
                                    ISBagLocation.create(
                                        labelData.type.bagLocationType(),
                                        "IC",
                                        true
                                    )
                                }
                            }
                        } else {
                            defaultBagLocations(session)
                        }
                    }
                }

                val splits = dataForDelivery.delivery().orderSplits
                val batchNumber = dataForDelivery.batch.id
                var locationsWithLabels = bagLocation
                // Only the order split that belongs to this batch changes the bag ids.
                val orderSplit = splits.firstOrNull { it.batchId == batchNumber }

                // A null flag counts as false, so bags are not enqueued unless the batch sets it.
                val batchIdSplits = dataForDelivery.batch.includeBatchIdOnBagCreation == true

                // Each bag gets an id made from the last three digits of itemCollectionId,
                // zero-padded, followed by a two-digit counter that starts at 1. For example, id
                // 123456 for the second bag gives "45602". Locale.US keeps the digits ASCII, and a
                // counter of 100 or more makes the id longer.
                if (orderSplit != null) {
                    locationsWithLabels = buildList(bagLocation.size) {
                        bagLocation.forEachIndexed { i, bag ->
                            val counter = i + 1
                            val id = orderSplit.itemCollectionId
                            val label = String.format(
                                /* locale = */ Locale.US,
                                /* format = */ "%03d%02d",
                                (id % 1000).toInt(),
                                counter
                            )
                            add(
                                element = bag.copy(
                                    bagId = label,
                                    itemCollectionId = id
                                )
                            )
                        }
                    }
                }

                // The bags returned here are saved for the delivery, and shouldEnqueue follows the
                // batch's includeBatchIdOnBagCreation flag.
                deliveryRepoApi.updateDeliveryBags(
                    order = delivery,
                    bags = locationsWithLabels,
                    batchId = batchId,
                    shouldEnqueue = batchIdSplits,
                ).map<Result> {
                    // A successful save finishes the flow. A failure becomes Result.Error instead
                    // of ending the stream, and the reducer then marks isError.
                    Result.MoveForward(
                        newIndex = nextIndex,
                        shouldFinish = true
                    )
                }.onErrorReturn { Result.Error(throwable = it) }
            }
        }
    }

    /**
     * Loading sets isLoading and clears isError. Content clears both flags and then applies the
     * result. An upstream error is logged and only flips the flags, so the staged data is kept.
     */
    override fun updateStateWithResult(vs: ViewState, result: ISLce<Result>) : ViewState {
        return when (result) {
            is ISLce.Loading -> vs.copy(isLoading = true, isError = false)
            is ISLce.Content -> {
                // reset result handling
                val newState = vs.copy(isLoading = false, isError = false)

                when (val result = result.content()) {
                    is Result.ScreenLoad -> {
                        // The analytics step name falls back to a fixed text when staging data
                        // arrives without steps.
                        val step = result.stagingData.steps.firstOrNull()?.name ?: "bag staging loaded without steps"
                        analytics.stepEntered(result.batch.id, deliveryId, step)
                        calculateButtonState(newState.copy(dataForDelivery = result.stagingData))
                    }

                    is Result.MoveForward -> newState.let {
                        // The index goes up by one only when newIndex differs from the step count.
                        // A final move such as newIndex 3 with 3 steps leaves the index on the
                        // last step, so calculateButtonState can still find a step.
                        it.dataForDelivery?.let { data ->
                            if (result.newIndex != data.steps.size) data.stepIndex += 1
                        }
                        calculateButtonState(newState)
                    }

                    is Result.MoveBack -> newState.let {
                        // Going back sets the index directly instead of decrementing it.
                        it.dataForDelivery?.apply { stepIndex = result.stepIndex }
                        calculateButtonState(newState)
                    }

                    is Result.LabelsEntered -> newState.let {
                        // Quantity and QR code are replaced through copy. If there is no delivery
                        // data, updatedState is null and dataForDelivery stays null.
                        val updatedState = it.dataForDelivery
                            ?.let { data ->
                                data.copy(
                                    bagLabelQuantity = result.bagLabelQuantity,
                                    labelQRCode = result.labelQRCode
                                )
                            }

                        calculateButtonState(newState.copy(dataForDelivery = updatedState))
                    }

                    is Result.AddLocationEntry -> newState.let {
                        it.dataForDelivery?.apply {
                            // Entries are added to the shared list in place, and that list is also
                            // saved in the restore snapshot.
                            enteredLocations.add(result.entry)
                        }
                        calculateButtonState(newState)
                    }

                    is Result.EntriesModified -> newState.let {
                        calculateButtonState(newState)
                    }

                    is Result.RemoveLocationEntry -> newState
                        .let {
                            it.dataForDelivery?.apply {
                                enteredLocations.run {
                                    // findLast removes only the newest entry with the same type
                                    // and label. Duplicates go one per removal, and if nothing
                                    // matches the list is unchanged.
                                    findLast {
                                        it.bagLocationType == result.entry.bagLocationType
                                                && it.label == result.entry.label
                                    }?.also { this.remove(it) }
                                }
                            }
                            calculateButtonState(newState)
                        }

                    is Result.UpdateDropOffInfoIndex ->
                        newState.dataForDelivery?.let { data ->
                            newState.copy(
                                dataForDelivery = data.copy(
                                    steps = data.steps.map { step ->
                                        when (step) {
                                            is BagStagingStep.DropOffInformation -> BagStagingStep.DropOffInformation(
                                                step.selectedDeliveryId,
                                                step.title,
                                                step.steps,
                                                result.index
                                            )
                                            else -> step
                                        }
                                    }
                                )
                            )
                        } ?: newState
                    is Result.Cancel, is Result.OpenBottomSheet, Result.NoOp, is Result.OpenPrinterHelpSheet, is Result.ShowLabelsNeededWarning, is Result.OpenRoute -> calculateButtonState(newState)
                    is Result.Error -> calculateButtonState(newState.copy(isError = true))
                    // Empty content leaves the reset state without recalculating the button or
                    // saving restore data.
                    null -> newState
                }
            }
            is ISLce.Error -> {
                // owning team's logger when a code owner is set
                val team: Team? = Codeowner_sharedshopper_picking_bagstagingimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // The throwable is logged, and the state keeps its data with loading off and the
                // error flag on.
                logger.w(result.throwable, "An error was generated in bag staging ${result.throwable}")

                vs.copy(isLoading = false, isError = true)
            }
        }
    }

    /**
     * Returns the state unchanged, with nothing saved, when there is no delivery data or the index
     * falls outside the steps. Otherwise it sets next button visibility and enablement for the
     * current step type. It then saves the index, entries, quantity and QR code under
     * "restore_data".
     */
    fun calculateButtonState(state: ViewState): ViewState {
        val dataForDelivery = state.dataForDelivery ?: return state

        // The isEmpty check runs first because with no steps, size - 1 is -1.
        if (dataForDelivery.steps.isEmpty() || dataForDelivery.stepIndex > dataForDelivery.steps.size - 1) return state

        if (dataForDelivery.stepIndex < 0) return state

        val newState = when (dataForDelivery.steps[dataForDelivery.stepIndex]) {
            is BagStagingStep.MultiBatchSplash -> state.copy(
                nextButtonVisible = false
            )

            is BagStagingStep.Printerless -> state.copy(
                nextButtonVisible = true
            )

            is BagStagingStep.LabelQuantity -> {
                // The button is enabled once at least one label is counted. The batch's template
                // picks the UI version: TEMPERATURE_TAGGED_4X4 gives V1, TEMPERATURE_TAGGED gives
                // V2, and any other value or null gives Default.
                val printerLabelUsedCount = dataForDelivery.bagLabelQuantity.quantity
                val shouldEnableButton = printerLabelUsedCount > 0
                val printerLink =
                    dataForDelivery.batch.labelGenerationTemplate?.let { tempType ->
                        when (tempType) {
                            ISBatch.LabelGenerationTemplate.TEMPERATURE_TAGGED_4X4 -> UIVersion.V1
                            ISBatch.LabelGenerationTemplate.TEMPERATURE_TAGGED -> UIVersion.V2
                            else -> UIVersion.Default
                        }
                    } ?: UIVersion.Default

                state.copy(
                    uiVersion = printerLink,
                    nextButtonVisible = true,
                    nextButtonEnabled = shouldEnableButton
                )
            }

            is BagStagingStep.LabelPrinting -> {
                state.copy(nextButtonVisible = true, nextButtonEnabled = true)
            }

            is BagStagingStep.BagLocation -> {
                // Sums editableCount over the entered locations. For printerless deliveries, any
                // positive total enables the button. Otherwise the total must equal a positive
                // label count: a count of 3 with entries 2 and 1 enables it, while entries 2 and 2
                // do not.
                val printerLabelUsedCount = dataForDelivery.bagLabelQuantity.quantity

                var totalBagLabels = 0

                dataForDelivery.enteredLocations.forEach { totalBagLabels += it.editableCount }

                val shouldEnableButton = if (dataForDelivery.delivery().isPrinterless) {
                    totalBagLabels > 0
                } else {
                    printerLabelUsedCount > 0 && printerLabelUsedCount == totalBagLabels
                }

                state.copy(
                    nextButtonVisible = true,
                    nextButtonEnabled = shouldEnableButton
                )
            }
            is BagStagingStep.LockerCode -> {
                state.copy(nextButtonVisible = true, nextButtonEnabled = true)
            }
            is BagStagingStep.DropOffInformation -> {
                // Hidden because drop-off steps move forward through DropOffNextStepClicked events
                // instead.
                state.copy(nextButtonVisible = false, nextButtonEnabled = false)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Saved on every successful recalculation, so the snapshot always matches the latest index
        // and entries.
        savedStateHandle.set(
            "restore_data",
            BagStagingRestoreData(
                stepIndex = dataForDelivery.stepIndex,
                enteredLocations = dataForDelivery.enteredLocations,
                bagLabelQuantity = dataForDelivery.bagLabelQuantity,
                labelQRCode = dataForDelivery.labelQRCode
            )
        )

        return newState
    }

    /**
     * concatMap keeps effects in result order and finishes one result's effects before starting
     * the next.
     */
    override fun resultsToEffects(count: Observable<ISLce<Result>>): Observable<Effect> {
        return count.concatMap(ResultsToEffectsMapper(this))
    }

    /**
     * Creates this view model through the StateViewModelFactory contract.
     */
    interface Factory : StateViewModelFactory<BagStagingVM>
}
