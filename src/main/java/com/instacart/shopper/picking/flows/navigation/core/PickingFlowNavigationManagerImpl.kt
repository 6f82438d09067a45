/*
 * Turns the picking flow's current screen, or the screen a replacement compliance check yields,
 * into one navigation action for the caller. resolveNextScreen picks the next screen, which is
 * either a pending nested flow or the next step from the navigation use case.
 * navigationResultForScreen then maps that screen: route screens navigate, modal and bottom sheets
 * are shown, and NoScreen stays put. Balance-on-hand sheets and orientation prompts first read
 * stored state; when the prompt was already shown or completed, or the orientation lookup fails,
 * the code calls back into resolveNextScreen with that screen as current, so the flow skips ahead.
 * The currentScreenCallback is passed through unchanged and is invoked only from the orientation
 * prompt's acceptAction.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.design.icon.Icon
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationAction.NavigateToRoute
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationAction.ShowBottomSheet
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationAction.ShowModalSheet
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationAction.ShowOrientationPrompt
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationAction.StayOnCurrentScreen
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.BottomSheetScreen
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.BottomSheetScreen.ComplianceLoading
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.ModalSheetScreen
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.ModalSheetScreen.BalanceOnHand
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.ModalSheetScreen.PreferencePicker
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.ModalSheetScreen.RecentlyFound
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.NoScreen
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.Orientation
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen.RouteScreen
import com.instacart.shopper.picking.flows.navigation.core.impl.R
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps no mutable state of its own. Whether a balance-on-hand or orientation prompt appears
 * depends on batchRepo and orientationCompletedApi, so resolving the same item twice can give
 * different actions.
 */
class PickingFlowNavigationManagerImpl(
    val navigationUseCase: PickingFlowNavigationUseCaseImpl,
    private val complianceUseCase: ComplianceUseCaseImpl,
    private val orientationProvider: UnfoundFlowOrientationProviderImpl,
    private val orientationCompletedApi: OrientationCompletedApi,
    private val batchRepo: ISBatchRepoApi,
    private val errorLogger: PickingFlowErrorLoggerImpl
) {
    /**
     * Resolves the screen that the compliance check of the selected replacement options leads to.
     */
    fun resolveReplacementsComplianceAction(
        identifier: ItemIdentifier,
        flowType: FlowType,
        currentScreenCallback: (PickingFlowScreen) -> Unit
    ): Single<PickingFlowNavigationAction> =
        complianceUseCase.resolveReplacementsCompliance(identifier, flowType)
            .flatMap { screen -> navigationResultForScreen(screen, identifier, flowType, currentScreenCallback) }

    /**
     * Resolves the next screen in the picking flow sequence.
     */
    fun resolveNextScreen(
        identifier: ItemIdentifier,
        currentScreen: PickingFlowScreen,
        flowType: FlowType,
        currentScreenCallback: (PickingFlowScreen) -> Unit
    ): Single<PickingFlowNavigationAction> =
        navigationUseCase.let {
            // The nested-flow check comes first, so a screen with a pending nested flow enters it
            // before the main sequence advances. When getNestedFlow returns null, the code falls
            // back to the same step lookup as the else branch.
            val screenSingle = when (currentScreen) {
                is HasNestedFlows -> {
                    currentScreen.getNestedFlow()?.let { nestedScreen -> Single.just(nestedScreen) } ?:
                    it.selectScreenFromSteps(
                        it.resolveFlowScreen(it.nextStepInSequence(currentScreen), identifier, flowType),
                        identifier,
                        flowType
                    )
                }
                // NoScreen is not advanced through the sequence; it passes straight through and
                // becomes StayOnCurrentScreen below.
                NoScreen -> Single.just(NoScreen)
                else -> it.selectScreenFromSteps(
                    it.resolveFlowScreen(it.nextStepInSequence(currentScreen), identifier, flowType),
                    identifier,
                    flowType
                )
            }

            // Every selected screen, including one taken from a nested flow, goes through
            // navigationResultForScreen, which may call back into resolveNextScreen.
            screenSingle.flatMap { selectedScreen ->
                navigationResultForScreen(selectedScreen, identifier, flowType, currentScreenCallback)
            }
        }

    /**
     * Maps a single screen to an action. Only BalanceOnHand and Orientation do I/O; every other
     * branch wraps its action in Single.just at once.
     */
    internal fun navigationResultForScreen(
        pickingFlowScreen: PickingFlowScreen,
        identifier: ItemIdentifier,
        flowType: FlowType,
        currentScreenCallback: (PickingFlowScreen) -> Unit
    ): Single<PickingFlowNavigationAction> {
        // The when is used as an expression and has no else branch, so a new screen subtype will
        // not compile until it gets a branch here or in one of the nested whens.
        return when (pickingFlowScreen) {
            is RouteScreen -> Single.just(
                NavigateToRoute(pickingFlowScreen.route)
            )
            is ModalSheetScreen -> when(pickingFlowScreen) {
                is RecentlyFound -> Single.just(
                    ShowModalSheet(pickingFlowScreen)
                )

                is BalanceOnHand -> {
                    // Once the repository reports the prompt as shown for this batch and order
                    // item, BalanceOnHand counts as passed and the flow resolves the step that
                    // follows it.
                    batchRepo.hasShownBohPrompt(identifier.batchId, identifier.orderItemId)
                        .flatMap { hasShownPrompt ->
                            if (hasShownPrompt) {
                                // The BOH prompt has already been shown, skip to the next screen in the sequence
                                resolveNextScreen(identifier, pickingFlowScreen, flowType, currentScreenCallback)
                            } else {
                                // Mark the BOH prompt as shown before displaying it
                                batchRepo.updateBalanceOnHandPromptShow(identifier.batchId, identifier.orderItemId)
                                    .onErrorResumeNext { error ->
                                        errorLogger.log(
                                            orderItemId = identifier.orderItemId,
                                            batchId = identifier.batchId,
                                            deliveryId = identifier.deliveryId,
                                            message = "Failed to update BOH prompt status",
                                            throwable = error
                                        )
                                        // Swallowing the write error means the action Single does
                                        // not fail here, and the sheet is still emitted after the
                                        // failed update.
                                        Completable.complete() // Continue showing the prompt even if update fails
                                    }
                                    .andThen(Single.just(ShowModalSheet(pickingFlowScreen)))
                            }
                        }
                }

                is PreferencePicker -> Single.just(
                    ShowModalSheet(pickingFlowScreen)
                )
            }
            is BottomSheetScreen -> when (pickingFlowScreen) {
                is ComplianceLoading -> Single.just(
                    ShowBottomSheet(pickingFlowScreen)
                )
            }
            is Orientation -> {
                // The same id is used for the completion lookup and is placed in the
                // ShowOrientationPrompt action.
                val orientationId = pickingFlowScreen.orientationPrompt.orientationIdentifier
                orientationCompletedApi.getCompletedOrientation(orientationId)
                    .flatMap { completed ->
                        if (completed) {
                            // A completed orientation is skipped by advancing the sequence with
                            // the Orientation screen as the current step.
                            resolveNextScreen(identifier, pickingFlowScreen, flowType, currentScreenCallback)
                        } else {
                            // Captures the Orientation screen, so accepting the prompt reports it
                            // to the caller as the current screen.
                            val orientationCompletedCallback = {
                                currentScreenCallback(pickingFlowScreen)
                            }
                            // Only the first four screens have an image; the rest are left out
                            val pages = pickingFlowScreen.orientationPrompt.orientationScreens
                                .mapIndexedNotNull { index, screen ->
                                    val imageRes = when (index) {
                                        // The position in orientationScreens alone picks the
                                        // illustration, so reordering the screens also reorders
                                        // their images.
                                        0 -> R.drawable.unfound_flow_orientation_0
                                        1 -> R.drawable.unfound_flow_orientation_1
                                        2 -> R.drawable.unfound_flow_orientation_2
                                        3 -> R.drawable.unfound_flow_orientation_3
                                        else -> null
                                    }
                                    // For example, with six orientation screens, indexes 4 and 5
                                    // map to null and mapIndexedNotNull drops them, which leaves
                                    // four pages. The accept button uses the footer's button
                                    // title, or the shared is_got_it string when the footer or its
                                    // title is null.
                                    imageRes?.let { resId ->
                                        OrientationData.Full.Page(
                                            illustration = OrientationData.Image.Resource(resId),
                                            illustrationRatio = OrientationData.Image.Ratio.RATIO_1_1,
                                            title = screen.title,
                                            description = screen.description,
                                            acceptActionText = screen.footer?.buttonTitle
                                                ?: orientationProvider.context.getString(FulfillmentUtilsR.string.is_got_it)
                                        )
                                    }
                                }
                            // Wraps all pages in a single full-screen orientation with a close
                            // navigation icon. Its acceptAction runs the captured callback.
                            Single.just(
                                ShowOrientationPrompt(
                                    orientationId,
                                    OrientationData.Full(
                                        navigationIcon = Icon.CLOSE.resId,
                                        orientations = pages,
                                        acceptAction = { orientationCompletedCallback() }
                                    )
                                )
                            )
                        }
                    }
                    .onErrorResumeNext { error ->
                        errorLogger.log(
                            orderItemId = identifier.orderItemId,
                            batchId = identifier.batchId,
                            deliveryId = identifier.deliveryId,
                            message = "Failed to check orientation completion status",
                            throwable = error
                        )
                        // A failed lookup does not block the flow: the error is logged and the
                        // sequence continues past Orientation. This handler wraps the whole
                        // flatMap, so an error raised by the inner resolveNextScreen in the
                        // completed branch also arrives here, is logged with this message, and
                        // leads to a second resolveNextScreen call.
                        resolveNextScreen(identifier, pickingFlowScreen, flowType, currentScreenCallback)
                    }
            }

            // StayOnCurrentScreen carries no screen, so the caller keeps whatever it is showing
            // now.
            NoScreen -> Single.just(
                StayOnCurrentScreen
            )
        }
    }
}
