/*
 * Drives a screen where the shopper records how many bag labels of one delivery go to each storage
 * location (shelf, fridge, freezer, hot box). Each event type is turned into results in
 * eventToResults. updateStateWithResult folds those results into state, and resultsToEffects turns
 * the navigation results into one-shot effects. Every entry edit is saved to the delivery's
 * settings before state changes. Moving forward expands the entries into bag records and saves
 * them. After each load or entry change, buildUiState rebuilds the UI, using the legacy
 * transformer when no server-driven serviceModel is present and building the layout from that
 * model otherwise.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.bag.staging.core.toBagStagingNavigation
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsRoute
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType
import com.instacart.shopper.data.delivery.ISBagLocation.BagType
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.bag.BagLabelSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.staging.add.bag.locations.impl.R
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import javax.inject.Named

class StagingAddBagLocationsVM(
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("batch_id") val batchId: Long,
    @Named("separate_hot_items") val separateHotItems: Boolean,
    val batchRepoApi: ISBatchRepoApi,
    val deliveryRepoApi: OrderDeliveryApi,
    val legacyTransformer: StagingAddBagLocationsLegacyScreenDetailsTransformerImpl,
    val roulette: StagingAddBagLocationsRouletteImpl,
    val loadScreen: LoadScreenImpl,
    factory: StagingAddBagLocationsStateTransformer.Factory,
) : MviVM<StagingAddBagLocationsEvent, MviResult, StagingAddBagLocationsState, StagingAddBagLocationsEffect>(
    StagingAddBagLocationsState()
) {
    /**
     * Created with a callback into processInput so the transformer can raise events. buildUiState
     * casts it to the Impl to reach idsTransformer, bagStagingNavigator and deliveryId.
     */
    val stateTransformer = factory.create(processInput = { processInput(it) })

    /**
     * Information sheet about hot items, pushed as a ModalSheet result right after a screen load
     * when hot items apply. Its button and its dismiss both send the same ModalSheet event with
     * default arguments.
     */
    val hotItemsSheet = SheetSpec.StandardSheet.InformationSheet(
        title = ResourceText(R.string.hot_items_sheet_title),
        description = ResourceText(R.string.hot_items_sheet_description),
        image = ResourceImage(R.drawable.hot_location),
        button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            button = SheetSpec.Button(
                text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                onClick = { processInput(StagingAddBagLocationsEvent.ModalSheet()) },
                loading = false,
            )
        ),
        onDismiss = { processInput(StagingAddBagLocationsEvent.ModalSheet()) }
    )

    /**
     * Any stream error becomes an Error result, which the reducer turns into an error spec on the
     * state.
     */
    override fun errorResult(throwable: Throwable): MviResult {
        return StagingAddBagLocationsResult.Error(throwable)
    }

    /**
     * Each event type has its own stream and they are merged. DismissError maps to Error(null),
     * which clears the error. BackendDrivenBackNavigation goes straight to Navigate with the
     * RIGHT_OUT_LEFT_IN transition. MoveForward filters for a non-null delivery, so a press that
     * arrives before the load finishes waits for the loaded state instead of reaching
     * requireNotNull in moveForwardResult.
     */
    override fun eventToResults(events: Observable<StagingAddBagLocationsEvent>): Observable<out MviResult> {
        // Most event types use switchMap. A newer event of the same type therefore cancels the
        // pending save or load of the previous one, and only the latest result is reduced.
        // Added entries use concatMap, so each save completes before the next one is snapshotted.
        // viewState.take(1) snapshots the state at the moment the event arrives.
        return Observable.mergeArray(
            events
                .ofType(StagingAddBagLocationsEvent.ScreenLoad::class.java)
                .switchMap { event -> loadScreenResults(event) },
            events.ofType(StagingAddBagLocationsEvent.EntryAdded::class.java)
                .concatMap { event ->
                    viewState
                        .take(1)
                        .flatMap({ state ->
                            entryAddedResult(state, event)
                        }, false)
                },
            events.ofType(StagingAddBagLocationsEvent.EntryRemoved::class.java)
                .switchMap { event ->
                    viewState
                        .take(1)
                        .flatMap({ state ->
                            entryRemovedResult(state, event)
                        }, false)
                },
            events.ofType(StagingAddBagLocationsEvent.OpenBottomSheet::class.java)
                .switchMap { event ->
                    viewState
                        .take(1)
                        .map { state -> openSheetResult(state, event) }
                },
            events.ofType(StagingAddBagLocationsEvent.BagLocationEntriesReceived::class.java)
                .switchMap { event ->
                    viewState
                        .take(1)
                        .flatMap({ state ->
                            bagLocationEntriesResult(state, event)
                        }, false)
                },
            events.ofType(StagingAddBagLocationsEvent.DismissError::class.java)
                .map { StagingAddBagLocationsResult.Error(null) },
            events.ofType(StagingAddBagLocationsEvent.MoveForward::class.java)
                .switchMap { event ->
                    viewState
                        .filter { state -> state.delivery != null }
                        .take(1)
                        .flatMap({ state ->
                            moveForwardResult(state, event)
                        }, false)
                },
            events.ofType(StagingAddBagLocationsEvent.BackendDrivenBackNavigation::class.java)
                .map { event ->
                    StagingAddBagLocationsResult.Navigate(event.route, Direction.RIGHT_OUT_LEFT_IN)
                }
        )
    }

    /**
     * Only navigation-type results produce effects. Each inner observable emits at most one item
     * synchronously, so switchMap cannot drop an effect here.
     */
    override fun resultsToEffects(result: Observable<MviResult>): Observable<out StagingAddBagLocationsEffect> {
        return result.switchMap { r ->
            r as StagingAddBagLocationsResult
            // Exhaustive over the result types. The cast on the line above throws for any
            // MviResult that is not a StagingAddBagLocationsResult.
            when (r) {
                is StagingAddBagLocationsResult.NavigateToBagLocations -> {
                    Observable.just(StagingAddBagLocationsEffect.NavigateToBagLocations(r.bagStagingLocationsRoute))
                }
                is StagingAddBagLocationsResult.MoveForward -> {
                    // With no route to follow, moving forward finishes the screen.
                    Observable.just(StagingAddBagLocationsEffect.Finish())
                }
                is StagingAddBagLocationsResult.Navigate -> {
                    Observable.just(StagingAddBagLocationsEffect.Navigate(r.route, r.transition))
                }
                is StagingAddBagLocationsResult.ScreenLoad,
                is StagingAddBagLocationsResult.Error,
                is StagingAddBagLocationsResult.EntriesModified,
                is StagingAddBagLocationsResult.ModalSheet,
                -> Observable.empty()
            }
        }
    }

    /**
     * Reducer. The load and entry-change branches recompute progress and rebuild uiState; the
     * navigation results leave state as it is.
     */
    override fun updateStateWithResult(state: StagingAddBagLocationsState, result: MviResult): StagingAddBagLocationsState {
        result as StagingAddBagLocationsResult
        when (result) {
            is StagingAddBagLocationsResult.ScreenLoad -> {
                // Only editable bags count toward progress; uneditableCount is ignored. Example:
                // entries with 3 and 2 editable bags and numOfBags 5 give enteredTotal 5, progress
                // 1.0 and forward enabled.
                val enteredTotal = result.existingBagLocations.sumOf { it.editableCount }
                val numOfBags = result.numOfBags
                // The guard avoids dividing by zero. With numOfBags 0 progress is 0f, yet forward
                // is still enabled when enteredTotal is also 0.
                val progressFraction = if (numOfBags > 0) enteredTotal.toFloat() / numOfBags.toFloat() else 0f
                // Exact equality, so entering more labels than numOfBags disables moving forward
                // just as entering too few does.
                val isAllLabelsSet = enteredTotal == numOfBags
                val newState = state.copy(
                    batchRank = result.batchRank,
                    numOfBags = numOfBags,
                    delivery = result.delivery,
                    enteredLocations = result.existingBagLocations,
                    includeBatchIdInBagCreation = result.includeBatchIdOnBagCreation,
                    separateHotItems = separateHotItems,
                    enteredLabelsCount = enteredTotal,
                    progressFraction = progressFraction,
                    isMoveForwardEnabled = isAllLabelsSet,
                    serviceModel = result.serviceModel,
                )
                // uiState is built from newState because buildUiState reads the fields set just
                // above.
                return newState.copy(uiState = buildUiState(newState))
            }
            is StagingAddBagLocationsResult.Error -> {
                val throwable = result.throwable
                // A null throwable (from DismissError) clears the error. A real one yields a spec
                // whose dismiss sends DismissError.
                return state.copy(error = throwable?.toErrorSpec { processInput(StagingAddBagLocationsEvent.DismissError()) })
            }
            is StagingAddBagLocationsResult.EntriesModified -> {
                // Rerun the button enablement and the progress
                val enteredTotal = result.entries.sumOf { it.editableCount }
                // EntriesModified carries only the entries, so the bag total comes from the loaded
                // state.
                val numOfBags = state.numOfBags
                val progressFraction = if (numOfBags > 0) enteredTotal.toFloat() / numOfBags.toFloat() else 0f
                val isAllLabelsSet = enteredTotal == numOfBags
                val newState = state.copy(
                    enteredLocations = result.entries,
                    enteredLabelsCount = enteredTotal,
                    progressFraction = progressFraction,
                    isMoveForwardEnabled = isAllLabelsSet,
                )
                // The UI is rebuilt so the section actions, labels and footer enablement follow
                // the new entries.
                return newState.copy(uiState = buildUiState(newState))
            }
            is StagingAddBagLocationsResult.ModalSheet -> return state.copy(modalSheet = result.sheet)
            is StagingAddBagLocationsResult.Navigate -> return state
            is StagingAddBagLocationsResult.NavigateToBagLocations -> return state
            is StagingAddBagLocationsResult.MoveForward -> return state
        }
    }

    private fun loadScreenResults(load: StagingAddBagLocationsEvent.ScreenLoad): Observable<out MviResult> {
        // This toggle chooses between the server-driven load and the legacy one.
        val rpcFF = roulette.client.evaluate(FeatureToggle("mp_shopper_ept_staging_rpc_migration"))
        if (rpcFF) {
            // All three requests must succeed; a failure in any of them fails the whole load.
            return Single.zip(
                batchRepoApi.batchOnce(batchId, true),
                deliveryRepoApi.deliveryOnce(deliveryId).map { it.value() },
                loadScreen.invoke(batchId, deliveryId)
            ) { batchOptional, delivery, model ->
                rpcScreenLoad(batchOptional, delivery, model)
            }
                .flatMapObservable { result ->
                    val hasHotSection = result.serviceModel?.sections
                        ?.any { it.locationType == LocationType.LOCATION_TYPE_HOT } == true
                    // The hot-items sheet is shown when the server model has a HOT section. The
                    // load result is emitted first so state holds the delivery before the sheet
                    // appears.
                    if (hasHotSection) {
                        Observable.fromArray(
                            result,
                            StagingAddBagLocationsResult.ModalSheet(
                                hotItemsSheet.toSheetDelegate()
                            )
                        )
                    } else {
                        Observable.just(result)
                    }
                }
        }
        // Legacy path. Here the batch optional is unwrapped with value() instead of being read as
        // nullable.
        return Single.zip(
            batchRepoApi.batchOnce(batchId, true).map { it.value() },
            deliveryRepoApi.deliveryOnce(deliveryId).map { it.value() }
        ) { batch, delivery ->
            val persistedLocations = delivery.clientSettings.bagLocationEntries
            val bagLocations = enteredLocationsFromBags(delivery)
            // Entries saved in the client settings take precedence. Entries rebuilt from the
            // delivery's bags are used only when that list is empty.
            val existingBagLocations = if (persistedLocations.isNotEmpty()) persistedLocations else bagLocations
            // batchRank is set only for a multi-order batch.
            StagingAddBagLocationsResult.ScreenLoad(
                includeBatchIdOnBagCreation = batch.includeBatchIdOnBagCreation == true,
                delivery = delivery,
                batchRank = if (load.isMultiOrderBatch) delivery.batchRank else null,
                numOfBags = delivery.clientSettings.numOfBagLabels,
                existingBagLocations = existingBagLocations,
                serviceModel = null,
            )
        }.flatMapObservable { event ->
            if (separateHotItems) {
                // On this path the separateHotItems constructor flag, not the screen's sections,
                // decides whether the hot sheet follows the load.
                Observable.concat(
                    Observable.just(event),
                    Observable.just(StagingAddBagLocationsResult.ModalSheet(hotItemsSheet.toSheetDelegate()))
                )
            } else {
                Observable.just(event)
            }
        }
    }

    /**
     * Builds the load result for the server-driven path. A missing batch makes
     * includeBatchIdOnBagCreation false. The bag total comes from model.totalPackageCount instead
     * of the client settings, and batchRank stays null.
     */
    private fun rpcScreenLoad(
        batchOptional: ISOptional<ISBatch>,
        delivery: ISOrderDelivery,
        model: StagingAddBagLocationsServiceModel,
    ): StagingAddBagLocationsResult.ScreenLoad {
        val persistedLocations = delivery.clientSettings.bagLocationEntries
        val bagLocations = enteredLocationsFromBags(delivery)
        val existingBagLocations = if (persistedLocations.isNotEmpty()) persistedLocations else bagLocations
        return StagingAddBagLocationsResult.ScreenLoad(
            includeBatchIdOnBagCreation = batchOptional.value?.includeBatchIdOnBagCreation == true,
            delivery = delivery,
            batchRank = null,
            numOfBags = model.totalPackageCount.toInt(),
            existingBagLocations = existingBagLocations,
            serviceModel = model,
        )
    }

    /**
     * Rebuilds entries from the delivery's bags, in the order shelf, fridge, freezer, hot box;
     * bags of any other location type are ignored. Example: SHELF bags "A" editable, "A" not
     * editable and "B" editable give (SHELF, A, 1, 1) and (SHELF, B, 1, 0).
     */
    private fun enteredLocationsFromBags(delivery: ISOrderDelivery): List<BagLocationEntry> {
        val bagLocations = mutableListOf<BagLocationEntry>()
        val bags = delivery.bags

        // Within a type, groupBy keeps the order in which each location name first appears.
        listOf(BagLocationType.SHELF, BagLocationType.FRIDGE, BagLocationType.FREEZER, BagLocationType.HOT_BOX).forEach { bagLocationType ->
            val byLocationName = bags.filter { it.locationType == bagLocationType }
                .groupBy { it.locationName }
            addEntries(bagLocations, bagLocationType, byLocationName)
        }
        return bagLocations.toList()
    }

    /**
     * Appends one entry per label group, splitting the group's bags into editable and uneditable
     * counts.
     */
    private fun addEntries(
        entryList: MutableList<BagLocationEntry>,
        bagLocationType: BagLocationType,
        bagsByLabel: Map<String?, List<ISBagLocation>>
    ) {
        bagsByLabel.forEach { (label, bags) ->
            // Groups without a label, or labelled with the location type's own name, are skipped.
            if (label != null && label.lowercase() != bagLocationType.name.lowercase()) {
                entryList.add(BagLocationEntry(
                    bagLocationType = bagLocationType,
                    label = label,
                    editableCount = bags.count { bag -> bag.isEditable },
                    uneditableCount = bags.count { bag -> !bag.isEditable }
                ))
            }
        }
    }

    /**
     * Appends the new entry to the current list and saves it to the delivery settings.
     * EntriesModified is emitted only after the save completes, so state stays unchanged if it
     * fails. Adding an entry that is already present stores a second copy.
     */
    private fun entryAddedResult(
        state: StagingAddBagLocationsState,
        event: StagingAddBagLocationsEvent.EntryAdded
    ): Observable<out MviResult> {
        return mutableListOf<BagLocationEntry>().let {
            it.addAll(state.enteredLocations)
            it.add(event.entry)
            deliveryRepoApi.updateDeliverySetting(DeliverySettingsUpdateBagLocationEntries(it), deliveryId)
                .andThen(
                    Observable.just(StagingAddBagLocationsResult.EntriesModified(it))
                )
        }
    }

    /**
     * Removes only the first element equal to event.entry. If none matches, the unchanged list is
     * still saved and emitted.
     */
    private fun entryRemovedResult(
        state: StagingAddBagLocationsState,
        event: StagingAddBagLocationsEvent.EntryRemoved
    ): Observable<out MviResult> {
        return mutableListOf<BagLocationEntry>().let {
            it.addAll(state.enteredLocations)
            it.remove(event.entry)
            deliveryRepoApi.updateDeliverySetting(DeliverySettingsUpdateBagLocationEntries(it), deliveryId)
                .andThen(
                    Observable.just(StagingAddBagLocationsResult.EntriesModified(it))
                )
        }
    }

    /**
     * Produces a navigation result, not a sheet. The route carries only the entries of the
     * requested location type, so the locations screen edits just that type.
     */
    private fun openSheetResult(
        state: StagingAddBagLocationsState,
        event: StagingAddBagLocationsEvent.OpenBottomSheet
    ): MviResult {
        val filteredEntries = buildList {
            state.enteredLocations
                .filter { it.bagLocationType == event.locationType }
                .forEach { add(it) }
        }

        // existingEntries is given as an ArrayList copy of the filtered entries.
        return StagingAddBagLocationsResult.NavigateToBagLocations(
            BagStagingLocationsRoute(
                batchId = batchId,
                deliveryId = deliveryId,
                locationType = event.locationType,
                existingEntries = ArrayList(filteredEntries),
            )
        )
    }

    /**
     * Public and called from the reducer with the freshly copied state. Without a serviceModel it
     * returns the legacy transformer's output; otherwise it builds rows from the server model.
     */
    fun buildUiState(state: StagingAddBagLocationsState): UiState {
        val screen = state.serviceModel ?: return legacyTransformer.toLegacyScreenDetails(
            state,
            onEvent = { processInput(it) }
        )
        val transformer = stateTransformer as StagingAddBagLocationsStateTransformerImpl
        val idsTransformer = transformer.idsTransformer

        // Back is handled only when the screen has a prev target. The route is resolved while
        // building the UI, not when back is clicked.
        val onBackClicked: (() -> Unit)? = screen.prev?.let { prev ->
            val route = transformer.bagStagingNavigator.getNavigationResult(
                prev.toBagStagingNavigation(),
                transformer.deliveryId,
                false
            )
            val onBack: () -> Unit = { processInput(StagingAddBagLocationsEvent.BackendDrivenBackNavigation(route)) }
            onBack
        }

        val style = TextStyleSpec.BodyRegular
        val titleRow = RowBuilder(style, style, style).apply {
            leading(label(ValueText(screen.title), style = TextStyleSpec.Headline))
        }.build("")

        // The description row is omitted when the model has no description.
        val descriptionRow = screen.description?.let { description ->
            RowBuilder(style, style, style).apply {
                leading(label(description.toRichTextSpec(idsTransformer, null)))
            }.build("")
        }

        val enteredLocations = state.enteredLocations
        // Sections whose location type maps to none of the four bag location types are dropped by
        // mapNotNull.
        val sectionActions = screen.sections.mapNotNull { section ->
            val type = when (section.locationType) {
                LocationType.LOCATION_TYPE_SHELF -> BagLocationType.SHELF
                LocationType.LOCATION_TYPE_FRIDGE -> BagLocationType.FRIDGE
                LocationType.LOCATION_TYPE_FREEZER -> BagLocationType.FREEZER
                LocationType.LOCATION_TYPE_HOT -> BagLocationType.HOT_BOX
                else -> null
            } ?: return@mapNotNull null

            when (val actionComponent = section.actionComponent) {
                is StagingAddBagLocationsServiceModel.ActionComponent.NavigationButton -> {
                    val name = section.name.toRichTextSpec(idsTransformer, null)
                    // Entries with zero editable bags do not count, so a type holding only
                    // uneditable bags still shows the add text.
                    val hasEntries = enteredLocations.any { it.bagLocationType == type && it.editableCount > 0 }
                    val actionText = if (hasEntries) {
                        actionComponent.button.edit_text
                    } else {
                        actionComponent.button.add_text
                    }
                    val navigation = actionComponent.button.navigation?.toBagStagingNavigation()
                    // With a navigation target, MoveForward saves the bags and then navigates to
                    // the resolved route. Without one, OpenBottomSheet navigates to the locations
                    // route for this type.
                    val onActionClick: () -> Unit = {
                        if (navigation != null) {
                            processInput(
                                StagingAddBagLocationsEvent.MoveForward(
                                    transformer.bagStagingNavigator.getNavigationResult(navigation, transformer.deliveryId, hasEntries)
                                )
                            )
                        } else {
                            processInput(StagingAddBagLocationsEvent.OpenBottomSheet(type, hasEntries))
                        }
                    }
                    val row = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        ActionLabelStyle
                    ).apply {
                        leading(label(name, style = TextStyleSpec.BodyEmphasized))
                        action(label(actionText), onActionClick, null)
                    }.build("")
                    // One label per editable bag of each named entry of this location type
                    val labels = enteredLocations
                        .filter { it.bagLocationType == type && it.label.isNotEmpty() }
                        .flatMap { entry ->
                            (0 until entry.editableCount).map { index ->
                                BagLabelSpec(entry.label, true, type, index)
                            }
                        }
                    LocationSectionAction.NavigationButton(row, labels)
                }
                // The stepper shows the sum of editable bags across all entries of this type.
                StagingAddBagLocationsServiceModel.ActionComponent.Stepper -> {
                    val name = section.name.toRichTextSpec(idsTransformer, null)
                    val count = enteredLocations
                        .filter { it.bagLocationType == type }
                        .sumOf { it.editableCount }
                    val row = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        ActionLabelStyle
                    ).apply {
                        leading(label(name, style = TextStyleSpec.BodyEmphasized))
                    }.build("")
                    // The stepper starts at count with a lower bound of zero. Each step replaces
                    // every entry of this type with one entry labelled type.name. Example: FRIDGE
                    // entries with 2 and 1 editable give count 3, and an increment sends a single
                    // FRIDGE entry of 4. When bags are rebuilt from the delivery, addEntries skips
                    // groups labelled with the type's own name, so such steps do not come back as
                    // entries.
                    val stepper = StepperSpec(
                        BigDecimal.valueOf(count.toLong()),
                        BigDecimal.ZERO,
                        null,
                        null,
                        { value ->
                            processInput(
                                StagingAddBagLocationsEvent.BagLocationEntriesReceived(
                                    type,
                                    listOf(
                                        BagLocationEntry(
                                            bagLocationType = type,
                                            label = type.name,
                                            editableCount = if (value == StepperSpec.Action.Increment) count + 1 else count - 1,
                                            uneditableCount = 0
                                        )
                                    )
                                )
                            )
                        },
                        count > 0,
                        true,
                    )
                    LocationSectionAction.Stepper(row, stepper)
                }
            }
        }

        // The footer route may be null. MoveForward(null) then ends in the MoveForward result and
        // the Finish effect. The button is enabled only while isMoveForwardEnabled holds.
        val footerButton = screen.footerButton?.let { button ->
            val route = button.navigation?.let { navigation ->
                transformer.bagStagingNavigator.getNavigationResult(
                    navigation.toBagStagingNavigation(),
                    transformer.deliveryId,
                    false
                )
            }
            val onFooterClick: () -> Unit = { processInput(StagingAddBagLocationsEvent.MoveForward(route)) }
            ButtonSpec(
                ValueText(button.text),
                onFooterClick,
                false,
                state.isMoveForwardEnabled,
                ButtonType.Primary
            )
        }

        // Only the plain text of each progress part is kept; parts without text contribute an
        // empty string.
        val progressText = screen.progressText.parts.joinToString("") { part -> part.text?.text.orEmpty() }
        val progressLabel = LabelSpec(ValueText(progressText), ColorSpec.BrandPrimaryExtraDark)

        // No batch rank icon is shown when the identifier is UNKNOWN.
        val batchRankIcons = screen.batchRank
            .takeIf { it != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN }
            ?.let { idsTransformer.identifier(it) }

        return UiState(
            titleRow,
            descriptionRow,
            sectionActions,
            footerButton,
            progressLabel,
            batchRankIcons,
            onBackClicked
        )
    }

    /**
     * Replaces all entries of the event's location type with the event's entries, then saves. The
     * replaced entries move to the end of the list. Example: [SHELF a, FRIDGE b, FREEZER c] with
     * new FRIDGE d becomes [SHELF a, FREEZER c, FRIDGE d].
     */
    private fun bagLocationEntriesResult(
        state: StagingAddBagLocationsState,
        event: StagingAddBagLocationsEvent.BagLocationEntriesReceived
    ): Observable<out MviResult> {
        return mutableListOf<BagLocationEntry>().let {
            it.addAll(state.enteredLocations)
            it.removeIf { entry -> entry.bagLocationType == event.locationType }
            it.addAll(event.entries)
            deliveryRepoApi.updateDeliverySetting(DeliverySettingsUpdateBagLocationEntries(it), deliveryId)
                .andThen(
                    Observable.just(StagingAddBagLocationsResult.EntriesModified(it))
                )
        }
    }

    /**
     * Expands each entry into one editable bag record per editable bag; uneditable bags are not
     * recreated. Example: (SHELF, "A", 2, 1) yields two SHELF bags labelled A. Hot box entries are
     * labelled "hot" when hot items are kept separate.
     */
    private fun moveForwardResult(
        state: StagingAddBagLocationsState,
        event: StagingAddBagLocationsEvent.MoveForward
    ): Observable<out MviResult> {
        val expandedLabels = state.enteredLocations.flatMap { entry ->
            val label = if (separateHotItems && entry.bagLocationType == BagLocationType.HOT_BOX) {
                "hot"
            } else {
                entry.label
            }
            List(entry.editableCount) {
                val bagType = if (roulette.client.evaluate(FeatureToggle("mp_shopper_ept_staging_rpc_migration"))) {
                    BagType.BAG
                } else {
                    BagType.BAG
                }
                ISBagLocation.create(entry.bagLocationType, label, isEditable = true)
            }
        }

        // delivery is present here because the MoveForward stream waits for a non-null delivery
        // before calling this.
        return deliveryRepoApi.updateDeliveryBags(requireNotNull(state.delivery), expandedLabels, batchId, state.includeBatchIdInBagCreation)
            .toObservable()
            .map {
                val route = event.route
                // After the save, a route means navigating with a null transition; no route means
                // finishing the screen.
                if (route != null) {
                    StagingAddBagLocationsResult.Navigate(route, null)
                } else {
                    StagingAddBagLocationsResult.MoveForward()
                }
            }
            .onErrorReturn {
                // The failure becomes an Error result inside the switchMap, so a failed save shows
                // an error instead of ending the MoveForward event stream.
                StagingAddBagLocationsResult.Error(
                    throwable = Throwable("Failed to update bags", it)
                )
            }
    }
}
