/*
 * Runs a staging screen where a shopper sets how many bags, unbagged items and bins an order has
 * before moving on. Typed events go through eventToResults, which turns them into results.
 * updateStateWithResult folds those results into state. resultsToEffects turns navigation results
 * into one-shot effects. Most state changes end in updateResultUiState, which rebuilds the whole
 * rendered UI state from screenDetails and wires every row, button and sheet callback back into
 * processInput. Screen details are loaded through proto on ScreenLoad, and the edited counts are
 * written back through proto before the forward route is emitted.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingCountBagsAndItemsNextTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingCountBagsAndItemsViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingCountBagsAndItemsWarningSheetAppear
import com.instacart.shopper.bag.staging.core.CountdownInformationSheetDelegate
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingTypeCount
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingType as ProtoPackagingType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the screen's collaborators. bagStagingSingleOrderParams supplies the batch and delivery
 * ids attached to every analytics event sent from here.
 */
class StagingCountBagsAndItemsVM(
    private val transformer: StagingCountBagsAndItemsTransformer,
    private val proto: StagingCountBagsAndItemsProtoImpl,
    private val computationScheduler: Scheduler,
    private val analyticsTracker: AnalyticsApi,
    private val bagStagingSingleOrderParams: BagStagingSingleOrderParams,
) : MviVM<StagingCountBagsAndItemsEvent, StagingCountBagsAndItemsResult, StagingCountBagsAndItemsState, StagingCountBagsAndItemsEffect>(
    StagingCountBagsAndItemsState()
) {

    /**
     * Wraps a throwable in the same Error result that the inner streams produce through
     * onErrorReturn, so a failure becomes state rather than a separate path.
     */
    override fun errorResult(e: Throwable): StagingCountBagsAndItemsResult? = StagingCountBagsAndItemsResult.Error(e)

    override fun eventToResults(events: Observable<StagingCountBagsAndItemsEvent>): Observable<StagingCountBagsAndItemsResult> {
        // Each event type gets its own branch, and mergeArray interleaves their results in arrival
        // order.
        return Observable.mergeArray(
            events.ofType(StagingCountBagsAndItemsEvent.ScreenLoad::class.java)
                .switchMap { event ->
                    rxSingle { proto.getScreenDetails() }
                        .toObservable()
                        .map<StagingCountBagsAndItemsResult> {
                            // Tracking sits inside map, so the view-appear event fires only after
                            // a successful load. switchMap drops the result of an earlier load
                            // still in flight when a new ScreenLoad arrives.
                            analyticsTracker.trackEvent(
                                StructuredEventBagStagingCountBagsAndItemsViewAppear(
                                    batchId = bagStagingSingleOrderParams.batchId,
                                    orderDeliveryId = bagStagingSingleOrderParams.deliveryId,
                                )
                            )
                            StagingCountBagsAndItemsResult.ScreenLoad(it)
                        }
                        .onErrorReturn { throwable -> StagingCountBagsAndItemsResult.Error(throwable) }
                },
            events.ofType(StagingCountBagsAndItemsEvent.DismissError::class.java)
                .map<StagingCountBagsAndItemsResult> {
                    // A null throwable makes updateStateWithResult build a null errorSpec, which
                    // clears the shown error.
                    StagingCountBagsAndItemsResult.Error(null)
                },
            events.ofType(StagingCountBagsAndItemsEvent.IncrementCount::class.java)
                .flatMap { event ->
                    val params = event.params
                    // The count comes from params captured when the row spec was last built, not
                    // from current state. A row built with currentCount 3 therefore emits
                    // UpdateCount with 4.
                    handleCountChange(params, params.currentCount + 1)
                },
            events.ofType(StagingCountBagsAndItemsEvent.DecrementCount::class.java)
                .flatMap { event ->
                    val params = event.params
                    // Mirrors the increment: a row built with currentCount 3 emits UpdateCount
                    // with 2.
                    handleCountChange(params, params.currentCount - 1)
                },
            events.ofType(StagingCountBagsAndItemsEvent.NavigateForward::class.java)
                .flatMap { event ->
                    rxCompletable { proto.updatePackagingCount(
                        event.packagingCategories.map {
                            // Sends one PackagingTypeCount per category in the event, carrying
                            // that category's current count.
                            PackagingTypeCount(
                                when (it.type) {
                                    // This when is exhaustive over PackagingType, so adding a
                                    // value there needs a matching proto branch here.
                                    PackagingType.BAG -> ProtoPackagingType.PACKAGING_TYPE_BAG
                                    PackagingType.UNBAGGED -> ProtoPackagingType.PACKAGING_TYPE_UNBAGGED
                                    PackagingType.BIN -> ProtoPackagingType.PACKAGING_TYPE_BIN
                                    PackagingType.UNKNOWN -> ProtoPackagingType.PACKAGING_TYPE_UNKNOWN
                                },
                                it.count,
                            )
                        }
                    ) }
                        .doOnComplete {
                            // The results come in a fixed order. startWithItem emits ButtonLoading
                            // first, then Navigate follows only once the update completes. A
                            // failure yields Error instead, and Error turns loading off again. The
                            // next-tapped event is tracked only on success.
                            analyticsTracker.trackEvent(
                                StructuredEventBagStagingCountBagsAndItemsNextTapped(
                                    batchId = bagStagingSingleOrderParams.batchId,
                                    orderDeliveryId = bagStagingSingleOrderParams.deliveryId,
                                )
                            )
                        }
                        .andThen(Observable.just<StagingCountBagsAndItemsResult>(StagingCountBagsAndItemsResult.Navigate(route = event.route)))
                        .onErrorReturn { throwable -> StagingCountBagsAndItemsResult.Error(throwable) }
                        .startWithItem(StagingCountBagsAndItemsResult.ButtonLoading)
                },
            events.ofType(StagingCountBagsAndItemsEvent.BackendDrivenBackNavigation::class.java)
                .map {
                    // Carries the route through unchanged. resultsToEffects turns it into the
                    // navigation effect.
                    StagingCountBagsAndItemsResult.BackendDrivenBackNavigation(it.route)
                },
            events.ofType(StagingCountBagsAndItemsEvent.DismissSheet::class.java)
                .map { StagingCountBagsAndItemsResult.DismissSheet },
            events.ofType(StagingCountBagsAndItemsEvent.FinishActivity::class.java)
                .map<StagingCountBagsAndItemsResult> { StagingCountBagsAndItemsResult.FinishActivity() },
            events.ofType(StagingCountBagsAndItemsEvent.OnBackPressed::class.java)
                .map { StagingCountBagsAndItemsResult.OnBackPressed },
        )
    }

    /**
     * Reduces one result into the next state. Most branches then call updateResultUiState so that
     * the UI specs and their captured params reflect the new screenDetails.
     */
    override fun updateStateWithResult(
        state: StagingCountBagsAndItemsState,
        result: StagingCountBagsAndItemsResult
    ): StagingCountBagsAndItemsState {
        // Results that only drive navigation leave state untouched here.
        return when (result) {
            is StagingCountBagsAndItemsResult.ScreenLoad -> updateResultUiState(state.copy(screenDetails = result.screenDetails))

            is StagingCountBagsAndItemsResult.Error -> {
                // The error spec's dismiss action sends DismissError, which comes back as
                // Error(null) and clears the error.
                val errorSpec =
                    result.throwable?.let { it.toErrorSpec { processInput(StagingCountBagsAndItemsEvent.DismissError) } }
                // Turns off the loading flag both in screenDetails and in the already-built
                // nextButtonSpec without a full rebuild. The next rebuild then keeps loading
                // false, because it reads nextButton.isLoading.
                state.copy(
                    screenDetails = state.screenDetails?.copy(
                        nextButton = state.screenDetails.nextButton.copy(isLoading = false)
                    ),
                    uiState = state.uiState.copy(
                        errorSpec,
                        false,
                        nextButtonSpec = state.uiState.nextButtonSpec?.copy(loading = false)
                    )
                )
            }

            is StagingCountBagsAndItemsResult.UpdateCount -> {
                // Replaces the count on every category whose type matches the result. If
                // screenDetails is still null, it stays null.
                val updateScreenDetail = state.screenDetails?.let { screenDetails ->
                    val packagingCategories = screenDetails.packagingCategories.map { category ->
                        if (category.type == result.packagingType) {
                            category.copy(count = result.newCount)
                        } else {
                            category
                        }
                    }
                    screenDetails.copy(
                        packagingCategories = packagingCategories
                    )
                }
                // The rebuild gives the row callbacks new params holding the updated count, so the
                // next tap counts from it.
                return updateResultUiState(state.copy(screenDetails = updateScreenDetail))
            }

            is StagingCountBagsAndItemsResult.DismissSheet -> {
                // Hiding the sheet also disables its button, so the next showing starts disabled
                // until EnableCountdownButton arrives.
                val screenDetails = state.screenDetails?.let { details ->
                    details.copy(
                        sheetSpec = details.sheetSpec?.copy(
                            button = details.sheetSpec.button.copy(
                                isEnabled = false
                            )
                        ),
                        showSheet = false
                    )
                }
                return updateResultUiState(state.copy(screenDetails = screenDetails))
            }

            is StagingCountBagsAndItemsResult.ShowSheet -> {
                // Setting hasShownSheetOnce flows into the rebuilt params, which stops
                // handleCountChange from showing the sheet again.
                val screenDetails = state.screenDetails?.copy(showSheet = true, hasShownSheetOnce = true)
                return updateResultUiState(state.copy(screenDetails = screenDetails))
            }

            is StagingCountBagsAndItemsResult.EnableCountdownButton -> {
                // Only the button changes here. showSheet is left as ShowSheet set it.
                val screenDetails = state.screenDetails?.let { details ->
                    details.copy(
                        sheetSpec = details.sheetSpec?.copy(
                            button = details.sheetSpec.button.copy(
                                isEnabled = true
                            )
                        )
                    )
                }
                return updateResultUiState(state.copy(screenDetails = screenDetails))
            }

            is StagingCountBagsAndItemsResult.Navigate -> {
                // Clears the spinner here. The route itself is handled in resultsToEffects.
                return updateButtonLoadingState(state, false)
            }

            is StagingCountBagsAndItemsResult.ButtonLoading -> {
                // Marks the next button as loading while the packaging update is in flight.
                return updateButtonLoadingState(state, true)
            }

            is StagingCountBagsAndItemsResult.BackendDrivenBackNavigation,
            is StagingCountBagsAndItemsResult.FinishActivity,
            is StagingCountBagsAndItemsResult.OnBackPressed -> state
        }
    }

    /**
     * Each inner stream emits at most one item at once, so switchMap cancels nothing in practice.
     * Every result that only changes state maps to empty.
     */
    override fun resultsToEffects(results: Observable<StagingCountBagsAndItemsResult>): Observable<StagingCountBagsAndItemsEffect> {
        return results.switchMap { result ->
            when (result) {
                is StagingCountBagsAndItemsResult.Navigate -> {
                    return@switchMap Observable.just(StagingCountBagsAndItemsEffect.NavigateAndFinish(result.route))
                }

                is StagingCountBagsAndItemsResult.BackendDrivenBackNavigation -> {
                    return@switchMap Observable.just(
                        StagingCountBagsAndItemsEffect.BackendDrivenBackNavigation(
                            route = result.route, transition = Direction.RIGHT_OUT_LEFT_IN
                        )
                    )
                }

                is StagingCountBagsAndItemsResult.FinishActivity -> Observable.just(
                    StagingCountBagsAndItemsEffect.FinishActivity()
                )

                is StagingCountBagsAndItemsResult.ButtonLoading,
                is StagingCountBagsAndItemsResult.OnBackPressed,
                is StagingCountBagsAndItemsResult.DismissSheet,
                is StagingCountBagsAndItemsResult.EnableCountdownButton,
                is StagingCountBagsAndItemsResult.Error,
                is StagingCountBagsAndItemsResult.ScreenLoad,
                is StagingCountBagsAndItemsResult.ShowSheet -> Observable.empty()

                is StagingCountBagsAndItemsResult.UpdateCount -> Observable.empty()
            }
        }
    }

    // Once labels are printed, the first change away from the initial count shows the warning sheet,
    // whose button is enabled after the configured delay.
    private fun handleCountChange(
        params: CountModificationParams,
        newCount: Int
    ): Observable<StagingCountBagsAndItemsResult> {
        // The count update is always emitted first, whether or not the sheet follows.
        val updateCountResult = StagingCountBagsAndItemsResult.UpdateCount(params.packagingType, newCount)

        // The sheet shows only on the first change away from the loaded count, and only after
        // labels were generated. For example, with initialCount 5 and the sheet not yet shown, a
        // change to 6 shows it. A change that lands back on 5 does not.
        val shouldShowSheet = !params.hasShownSheetOnce && newCount != params.initialCount &&
                params.labelPrintCodeGenerated

        return if (shouldShowSheet) {
            // concat keeps the order UpdateCount, ShowSheet, then EnableCountdownButton. The last
            // comes after delayInSeconds on computationScheduler, and it comes at once when no
            // sheetSpec gave a delay of 0.
            Observable.concat(
                Observable.just(updateCountResult),
                Observable.just<StagingCountBagsAndItemsResult>(StagingCountBagsAndItemsResult.ShowSheet)
                    .doOnComplete {
                        // This fires once ShowSheet has been emitted, so the warning event follows
                        // the sheet result.
                        analyticsTracker.trackEvent(
                            StructuredEventBagStagingCountBagsAndItemsWarningSheetAppear(
                                batchId = bagStagingSingleOrderParams.batchId,
                                orderDeliveryId = bagStagingSingleOrderParams.deliveryId
                            )
                        )
                    },
                Observable.timer(params.delayInSeconds.toLong(), TimeUnit.SECONDS, computationScheduler)
                    .map { StagingCountBagsAndItemsResult.EnableCountdownButton }
            )
        } else {
            Observable.just(updateCountResult)
        }
    }

    /**
     * Used by both Navigate and ButtonLoading, so the spinner flag lives in
     * screenDetails.nextButton and survives rebuilds.
     */
    private fun updateButtonLoadingState(
        state: StagingCountBagsAndItemsState,
        isLoading: Boolean
    ): StagingCountBagsAndItemsState {
        // It rebuilds rather than patching nextButtonSpec, because ButtonSpec reads loading from
        // nextButton.isLoading.
        return updateResultUiState(
            state.copy(
                screenDetails = state.screenDetails?.copy(
                    nextButton = state.screenDetails.nextButton.copy(isLoading = isLoading)
                ),
            )
        )
    }

    /**
     * Rebuilds the UI state from scratch out of screenDetails. When screenDetails is null, it
     * falls back to an error screen.
     */
    private fun updateResultUiState(
        state: StagingCountBagsAndItemsState,
    ): StagingCountBagsAndItemsState {
        // A single bound reference is shared by every callback built below.
        val processInput = ::processInput
        val screenSpec = state.screenDetails?.let { screenDetails ->
            val totalItemCount =
                screenDetails.packagingCategories.sumOf { it.count }
            // The title is wrapped as-is; any formatting comes from screenDetails.
            val titleSpec = ValueText(screenDetails.title)
            val bagCountRowSpecs = screenDetails.packagingCategories
                .map { category ->
                    val params = CountModificationParams(
                        packagingType = category.type,
                        currentCount = category.count,
                        initialCount = category.initialCount,
                        hasShownSheetOnce = screenDetails.hasShownSheetOnce,
                        delayInSeconds = screenDetails.sheetSpec?.delayInSeconds ?: 0,
                        labelPrintCodeGenerated = screenDetails.labelPrintCodeGenerated
                    )
                    // A category with no name gets an empty label. maxCount is handed to the row
                    // and is not checked in handleCountChange.
                    StagingCountBagsAndItemsState.BagCountRowSpec(
                        label = category.name ?: "",
                        currentQuantity = category.count,
                        maxCount = category.maxCount,
                        onIncrement = { processInput(StagingCountBagsAndItemsEvent.IncrementCount(params)) },
                        onDecrement = { processInput(StagingCountBagsAndItemsEvent.DecrementCount(params)) },
                        type = category.type
                    )
                }
            // The description row is always built, even when the description carries no content.
            val descriptionSpec = ContentRowSpec {
                DescriptionRowSpec(screenDetails.description)(this)
            }

            // The labels row appears only when the backend sent one. It shows the sum of all
            // category counts, for example 2 + 1 + 0 = 3.
            val labelsAssignedRowSpec = screenDetails.labelsAssignedRow?.let { labelsAssignedRow ->
                ContentRowSpec {
                    LabelsAssignedRowSpec(labelsAssignedRow, totalItemCount)(this)
                }
            }
            // The next button is enabled once any category has a count of at least 1. With counts
            // 0, 0 and 2 it is enabled; with all zeros it is disabled.
            val nextButtonSpec = screenDetails.nextButton.let { nextButton ->
                val isSomeRowAboveZero = screenDetails.packagingCategories?.let { categories ->
                    categories.any { category ->
                        category.count >= 1
                    }
                } == true
                ButtonSpec(
                    text = ValueText(nextButton.text),
                    type = ButtonType.Primary,
                    enabled = isSomeRowAboveZero,
                    onClick = NextButtonClick(nextButton, transformer, processInput, screenDetails.packagingCategories),
                    loading = nextButton.isLoading,
                )
            }

            // The sheet delegate exists only while showSheet is true. Its button dismissal is
            // rewired to send DismissSheet.
            val sheetDelegateSpec = screenDetails.sheetSpec?.takeIf { screenDetails.showSheet }?.let { sheetSpec ->
                CountdownInformationSheetDelegate(
                    sheetSpec.copy(
                        button = sheetSpec.button.copy(
                            onDismiss = DismissSheetClick(processInput)
                        )
                    )
                )
            }

            // The first two positional arguments are null and false, the same slots the Error
            // branch fills with errorSpec and false.
            StagingCountBagsAndItemsState.UIState(
                null,
                false,
                title = titleSpec,
                descriptionSpec = descriptionSpec,
                labelsAssignedRowSpec = labelsAssignedRowSpec,
                bagCountRowSpecs = bagCountRowSpecs,
                nextButtonSpec = nextButtonSpec,
                sheetDelegate = sheetDelegateSpec,
                batchRank = screenDetails.batchRank,
                imageUrl = screenDetails.image,
                onBackClicked = screenDetails.prevNavigation?.let { item ->
                    BackendDrivenBackNavigationClick(item, transformer, processInput)
                },
            )
        } ?: run {
            // Without screenDetails, the screen shows an error whose retry action sends ScreenLoad
            // again.
            val spec = RpcValidationException(
                "bag_staging",
                StagingCountBagsAndItemsTransformer::class.java.name
            ).toErrorSpec { processInput(StagingCountBagsAndItemsEvent.ScreenLoad) }

            StagingCountBagsAndItemsState.UIState(
                errorContentSpec = spec
            )
        }
        // labelsAssignedCount is recomputed on every rebuild as the sum of counts. It is 0 when
        // screenDetails or its categories are null.
        return state.copy(uiState = screenSpec, labelsAssignedCount = state.screenDetails?.packagingCategories?.sumOf { it.count } ?: 0)
    }
}
