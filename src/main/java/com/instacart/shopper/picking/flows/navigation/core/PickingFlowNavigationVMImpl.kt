/*
 * Turns picking-flow navigation events into results, one-shot effects and view state for the item
 * picking screens. eventToResults splits the incoming event stream by type and hands each type to
 * its own mapper or resolver, several of which receive this view model. Starting a flow goes
 * through resolveFlowStart, which saves the picked item and then resolves the first screen.
 * processNavigationResult then turns each navigation action into zero or one NavigationResult.
 * resultsToEffects forwards only effect results, while updateStateWithResult stores modal and
 * bottom sheet delegates in the view state, so sheets are shown through state and routes through
 * effects.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.compliance.loading.ComplianceLoadingSheetDelegate
import com.instacart.shopper.picking.compliance.loading.ComplianceLoadingState
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.PickedItemRepo
import com.instacart.shopper.scan.ISBarcode
import com.telvaren.fulfillment_utils.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

/**
 * Of the injected collaborators, pickedItemRepo is used here only to save the item before a flow
 * starts. errorLogger is used only by the recently-found primary button when no onItemFound
 * callback was given. orderItemPickAnalytics is used only to report prompts as they are resolved.
 */
class PickingFlowNavigationVMImpl(
    val navigationManager: PickingFlowNavigationManagerImpl,
    private val orderItemPickAnalytics: OrderItemPickAnalytics,
    private val errorLogger: PickingFlowErrorLoggerImpl,
    val itemPickingResolver: ItemPickingResolverImpl,
    val partialReplacementDisplayUseCase: PartialReplacementDisplayUseCaseImpl,
    val digitalScaleApi: DigitalScaleApiImpl,
    private val pickedItemRepo: PickedItemRepo,
    val multiScanEligibility: MultiScanEligibilityImpl,
) : PickingFlowNavigationVM() {

    /**
     * A scanner pick carries its scanned barcode, copied into an ISBarcode with the same value and
     * format. A search pick has no barcode, so it yields null. The when is an expression, so a new
     * pick source must be handled here before the code compiles.
     */
    fun extractBarcode(via: ReplacementOptionPickedVia): ISBarcode? = when (via) {
        is ReplacementOptionPickedVia.Scanner -> ISBarcode(via.barcode.barcode, via.barcode.format)
        is ReplacementOptionPickedVia.Search ->  null
    }

    /**
     * Works in two passes over the same action: the first only reports analytics, and the second
     * builds the result. The Maybe is empty for StayOnCurrentScreen and for a modal screen that
     * produces no delegate. onItemFound may be null on screens that cannot confirm an item as
     * found.
     */
    fun processNavigationResult(
        action: PickingFlowNavigationAction,
        flowKey: ItemIdentifier,
        onItemFound: (() -> Unit)?
    ): Maybe<NavigationResult> {
        // Report prompts that are about to be shown
        when (action) {
            is PickingFlowNavigationAction.ShowModalSheet -> {
                // Shown prompts are reported when the action is resolved, keyed by orderItemId,
                // before any sheet is rendered. A preference picker is not reported here.
                when (val screen = action.screen) {
                    is PickingFlowScreen.ModalSheetScreen.BalanceOnHand -> orderItemPickAnalytics.onBohPromptShown(flowKey.orderItemId)
                    is PickingFlowScreen.ModalSheetScreen.RecentlyFound -> orderItemPickAnalytics.onRecentFoundPromptShown(flowKey.orderItemId)
                    is PickingFlowScreen.ModalSheetScreen.PreferencePicker -> Unit
                }
            }

            is PickingFlowNavigationAction.NavigateToRoute,
            is PickingFlowNavigationAction.ShowBottomSheet,
            is PickingFlowNavigationAction.ShowOrientationPrompt,
            PickingFlowNavigationAction.StayOnCurrentScreen -> Unit
        }

        // Each action maps to at most one result: routes, preference pickers and orientation
        // prompts become effects. The other modal screens and the compliance loading screen become
        // sheet delegates that updateStateWithResult writes into the view state.
        return when (action) {
            is PickingFlowNavigationAction.NavigateToRoute -> {
                // A route is a one-shot effect rather than state: updateStateWithResult returns
                // the view state unchanged for it, and resultsToEffects emits it once.
                val effect = NavigationEffect.Navigate(action.route)
                Maybe.just(NavigationResult.Effect(effect))
            }

            is PickingFlowNavigationAction.ShowModalSheet -> {
                // The preference picker is not stored as a sheet delegate. It is emitted as an
                // effect that carries the flow key and the screen's sheet for the receiver to
                // show.
                when (val screen = action.screen) {
                    is PickingFlowScreen.ModalSheetScreen.PreferencePicker -> Maybe.just(
                        NavigationResult.Effect(
                            NavigationEffect.ShowPreferencePicker(
                                itemIdentifier = flowKey,
                                sheet = screen.sheet,
                            )
                        )
                    )

                    else -> {
                        // PreferencePicker is handled separately, so null delegate just represents absence of a sheet.
                        val sheetDelegate: SheetDelegate? = when (screen) {
                            is PickingFlowScreen.ModalSheetScreen.RecentlyFound -> {
                                // Prompt title and description are shown as literal values. Only
                                // the button titles fall back to resource strings when the prompt
                                // omits them.
                                val prompt = screen.prompt
                                // The secondary button continues the unfound flow from this
                                // sheet. When the prompt has no button titles, resource strings
                                // are used as labels.
                                SheetSpec.StandardSheet.ConfirmationSheet(
                                    title = ValueText(prompt.title),
                                    description = ValueText(prompt.description),
                                    buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                                        primaryButton = SheetSpec.Button(
                                            title = prompt.primaryButton?.buttonTitle?.toTextSpec() ?: ResourceText(R.string.is_text_found_item),
                                            action = {
                                                if (onItemFound != null) {
                                                    onItemFound()
                                                } else {
                                                    // Without a callback, tapping the primary button
                                                    // only logs this error with the order item, batch
                                                    // and delivery ids; the shown code neither dismisses
                                                    // the sheet nor sends an event.
                                                    errorLogger.log(
                                                        orderItemId = flowKey.orderItemId,
                                                        batchId = flowKey.batchId,
                                                        deliveryId = flowKey.deliveryId,
                                                        message = "Recently found is displayed in a screen that doesn't support it and didn't provide an onItemFound callback"
                                                    )
                                                }
                                            }
                                        ),
                                        secondaryButton = SheetSpec.Button(
                                            title = prompt.secondaryButton?.buttonTitle?.toTextSpec() ?: ResourceText(com.instacart.shopper.core.utils.android.R.string.text_close),
                                            action = ModalSheetContinueFlowOne(this, flowKey, screen)
                                        ),
                                    ),
                                    onDismissRequest = ModalSheetDismissOne(this)
                                ).toSheetDelegate()
                            }
                            is PickingFlowScreen.ModalSheetScreen.BalanceOnHand -> {
                                // Title, subtitle and description come straight from the prompt as
                                // literal text. The subtitle is placed as the eyebrow text above
                                // the title, next to a fixed illustration.
                                val prompt = screen.prompt
                                // Both buttons are optional and are left out when the prompt lacks
                                // them. The primary button only dismisses the sheet; the other one
                                // continues the unfound flow from this sheet.
                                SheetSpec.StandardSheet.InformationSheet(
                                    title = ValueText(prompt.title),
                                    eyebrowText = ValueText(prompt.subtitle),
                                    description = ValueText(prompt.description),
                                    artwork = ResourceImage(resId = com.instacart.shopper.picking.flows.navigation.core.impl.R.drawable.boh_prompt_illustration),
                                    primaryButton = prompt.primaryButton?.let {
                                        SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                            button = SheetSpec.Button(
                                                title = ValueText(it.text),
                                                action = ModalSheetDismissTwo(this)
                                            ),
                                            type = ButtonType.Primary
                                        )
                                    },
                                    closeButton = prompt.secondaryButton?.let {
                                        SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                            button = SheetSpec.Button(
                                                title = ValueText(it.text),
                                                action = ModalSheetContinueFlowTwo(this, flowKey, screen)
                                            ),
                                            type = ButtonType.Secondary
                                        )
                                    },
                                    onDismissRequest = ModalSheetDismissThree(this)
                                ).toSheetDelegate()
                            }
                            is PickingFlowScreen.ModalSheetScreen.PreferencePicker -> null
                        }
                        // A delegate becomes a ModalSheet result, which replaces
                        // viewState.sheetDelegate. A null delegate, which only the
                        // preference-picker branch produces, becomes an empty Maybe, so the view
                        // state stays as it was.
                        sheetDelegate?.let { Maybe.just(NavigationResult.ModalSheet(it)) } ?: Maybe.empty()
                    }
                }
            }

            is PickingFlowNavigationAction.ShowBottomSheet -> {
                // Compliance loading is the only bottom-sheet screen. Because this when is an
                // expression, adding another screen type requires a branch here.
                when (val screen = action.screen) {
                    is PickingFlowScreen.BottomSheetScreen.ComplianceLoading -> {
                        // The sheet's content title and description are copied into the loading
                        // state. Dismissing the sheet feeds a DismissBottomSheet event back
                        // through processInput, where eventToResults maps it with
                        // DismissBottomSheetMapper.
                        Maybe.just(
                            NavigationResult.BottomSheet(
                                ComplianceLoadingSheetDelegate(
                                    contentState = ComplianceLoadingState(
                                        title = screen.content.title,
                                        description = screen.content.description
                                    ),
                                    onDismiss = {
                                        processInput(
                                            NavigationEvent.DismissBottomSheet
                                        )
                                    }
                                )
                            )
                        )
                    }
                }
            }

            is PickingFlowNavigationAction.ShowOrientationPrompt -> Maybe.just(
                NavigationResult.Effect(
                    NavigationEffect.ShowOrientation(
                        orientationIdentifier = action.orientationIdentifier,
                        orientationData = action.orientationData,
                    )
                )
            )

            is PickingFlowNavigationAction.StayOnCurrentScreen -> Maybe.empty()
        }
    }

    override fun eventToResults(actions: Observable<NavigationEvent>): Observable<NavigationResult> {
        // Each event type is handled by its own stream and merged. Asynchronous resolutions of
        // different event types may emit in any order relative to each other. Starts run with
        // flatMap, so every start completes; the other resolutions use switchMap, so a newer
        // event of the same type drops the one still running.
        return Observable.mergeArray(
            actions
                .ofType<NavigationEvent.StartFlow>()
                .flatMap(StartFlowMapper(this)),

            actions
                .ofType<NavigationEvent.RestartFlow>()
                .flatMap(RestartFlowMapper(this)),

            actions
                .ofType<NavigationEvent.ContinueFlow>()
                .switchMap(ContinueFlowResolver(this)),

            actions
                .ofType<NavigationEvent.FoundOriginalItem>()
                .switchMap(FoundOriginalItemResolver(this)),

            actions
                .ofType<NavigationEvent.ReplaceItem>()
                .switchMap(ReplaceItemFlatMap(this)),

            actions
                .ofType<NavigationEvent.RefundItem>()
                .switchMap(RefundItemFlatMap(this)),

            actions
                .ofType<NavigationEvent.ItemSelected>()
                .switchMap(ItemSelectedResolver(this)),

            actions
                .ofType<NavigationEvent.DismissModalSheet>()
                .map<NavigationResult>(DismissModalSheetMapper),

            actions
                .ofType<NavigationEvent.DismissBottomSheet>()
                .map<NavigationResult>(DismissBottomSheetMapper),

            actions
                .ofType<NavigationEvent.ReplacementOptionsSelectionDone>()
                .switchMap(ReplacementOptionsSelectedMapper(this)),

            actions
                .ofType<NavigationEvent.NavigateToSelectReplacementOptions>()
                .switchMap(SelectReplacementOptionsFlatMap(this)),

            actions
                .ofType<NavigationEvent.ApplyHostedSheetDelegate>()
                .map<NavigationResult>(ApplyHostedSheetDelegateMapper),

            actions
                .ofType<NavigationEvent.FlowCompleted>()
                .flatMap(FlowCompletedMapper),

            actions
                .ofType<NavigationEvent.NavigateToBarcodeNotFound>()
                .switchMap(BarcodeNotFoundFlatMap(this))
        )
    }

    /**
     * Saving the item and resolving the first screen are chained, so the flow's screen is resolved
     * only after the save completes. With a null item nothing is saved and resolution starts at
     * once. If the save fails, the error ends the stream and the flow is never resolved.
     */
    fun resolveFlowStart(
        flowKey: ItemIdentifier,
        flowType: FlowType,
        onItemFound: (() -> Unit)?,
        item: ISItem?
    ): Observable<NavigationResult> {
        val savePickedItemCompletable = item
            ?.let { pickedItem ->
                pickedItemRepo.savePickedItem(item = pickedItem)
            } ?: Completable.complete()

        // The first step of the flow is resolved into its screen; the screen then continues the
        // flow when it is done.
        val navigationUseCase = navigationManager.navigationUseCase
        // The first screen of the flow type is resolved into steps, and a screen is selected from
        // them. ResolveSelectedScreen then turns it into a navigation action, with a callback
        // bound to this view model, the key and the flow type. flatMapMaybe lets an action such as
        // StayOnCurrentScreen yield no result at all.
        val flowResolution = navigationUseCase.selectScreenFromSteps(
            navigationUseCase.resolveFlowScreen(PickingFlowNavigationUseCaseImplFirstScreen, flowKey, flowType),
            flowKey,
            flowType,
        ).flatMap(
            ResolveSelectedScreen(navigationManager, flowKey, flowType, ResolveFlowStartCallback(this, flowKey, flowType))
        ).flatMapMaybe { action ->
            processNavigationResult(action, flowKey, onItemFound)
        }

        // andThen subscribes to the flow resolution only after the save completes, so none of the
        // resolution steps start early.
        return savePickedItemCompletable.andThen(flowResolution.toObservable())
    }

    /**
     * Only Effect results leave as effects. Modal and bottom sheet results produce nothing here,
     * because they reach the screen through updateStateWithResult.
     */
    override fun resultsToEffects(results: Observable<NavigationResult>): Observable<out NavigationEffect> {
        return results
            .flatMap { result ->
                when (result) {
                    is NavigationResult.Effect -> Observable.just(result.effect)
                    else -> Observable.empty<NavigationEffect>()
                }
            }
    }

    /**
     * Processes a result from the [eventToResults] and returns an updated view state.
     */
    override fun updateStateWithResult(viewState: NavigationViewState, result: NavigationResult): NavigationViewState =
        when (result) {
            is NavigationResult.Effect -> viewState
            is NavigationResult.ModalSheet -> viewState.copy(sheetDelegate = result.delegate)
            is NavigationResult.BottomSheet -> viewState.copy(bottomSheetDelegate = result.delegate)
        }

    data class ItemAction(
        val scanRequirement: ItemScanRequirement,
        val resolution: ItemPickingResolution,
    )

    enum class ItemScanRequirement {
        BARCODE_SCAN,
        MULTI_SCAN_FLOW,
        NONE,
    }
}
