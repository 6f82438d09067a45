/*
 * Picks the screen the picking flow should show for one order item from the steps of a flow type.
 * selectScreenFromSteps loads the item from the repository, asks the FlowType for its steps and
 * hands them to a caller-supplied selector; nextStepInSequence and resolveFlowScreen build such
 * selectors. Selectors end in toScreen, which dispatches on the step subtype to a private builder
 * that tries the step's optional sub-flows in a fixed priority. Missing items, empty step lists
 * and errors are logged and become NoScreen instead of failing the stream.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Single
import com.instacart.shopper.data.orderitem.BinAssignmentFlowStep
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.MultiScanPickingItemFlowStep
import com.instacart.shopper.data.orderitem.OrderItemChangeFlowStep
import com.instacart.shopper.data.orderitem.PartialReplacementFlowStep
import com.instacart.shopper.data.orderitem.PreferencePickerFlowStep
import com.instacart.shopper.data.orderitem.UnfoundFlowStep
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_coreimpl.CODEOWNER
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Holds the item repository and the error logger; the screen-by-selector class also logs through
 * this errorLogger.
 */
class PickingFlowNavigationUseCaseImpl(
    val orderItemsRepo: ISOrderItemsRepoApi,
    val errorLogger: PickingFlowErrorLoggerImpl,
) {

    /**
     * The returned Single is built to emit a screen rather than an error: an empty step list, a
     * missing item and any error, including one thrown by stepSelector inside map, each end as
     * NoScreen after one log call.
     */
    fun selectScreenFromSteps(
        stepSelector: (List<FlowStep>) -> PickingFlowScreen,
        itemIdentifier: ItemIdentifier,
        flowType: FlowType,
    ): Single<PickingFlowScreen> {
        // If orderItemMaybe completes without an item, switchIfEmpty turns that into an
        // IllegalStateException, so onErrorReturn below logs and handles it the same way as other
        // failures.
        return orderItemsRepo.orderItemMaybe(itemIdentifier.orderItemId)
            .map { orderItem ->
                val steps = flowType.steps(orderItem)
                // Empty lists are caught here, so stepSelector never receives one from this
                // method; the labelled return exits only the map lambda and yields NoScreen as the
                // mapped value.
                if (steps.isEmpty()) {
                    errorLogger.log(
                        orderItemId = itemIdentifier.orderItemId,
                        batchId = itemIdentifier.batchId,
                        deliveryId = itemIdentifier.deliveryId,
                        message = "No steps available for flow type: $flowType",
                        throwable = null
                    )
                    return@map PickingFlowScreen.NoScreen
                }
                stepSelector(steps)
            }
            .switchIfEmpty(
                Single.error(IllegalStateException("item not found in local DB"))
            )
            .onErrorReturn { throwable ->
                errorLogger.log(
                    orderItemId = itemIdentifier.orderItemId,
                    batchId = itemIdentifier.batchId,
                    deliveryId = itemIdentifier.deliveryId,
                    message = "Error finding order item in local DB",
                    throwable = throwable
                )
                PickingFlowScreen.NoScreen
            }
    }

    /**
     * Step selector for the step after the one fromScreen shows.
     */
    internal fun nextStepInSequence(fromScreen: PickingFlowScreen): (List<FlowStep>) -> FlowStepResult? =
        PickingFlowNavigationUseCaseImplNextStepInSequence(fromScreen)

    /**
     * Turns the step the selector picks into its screen, with its position in the flow.
     */
    internal fun resolveFlowScreen(
        stepSelector: (List<FlowStep>) -> FlowStepResult?,
        itemIdentifier: ItemIdentifier,
        flowType: FlowType,
    ): (List<FlowStep>) -> PickingFlowScreen =
        PickingFlowNavigationUseCaseImplResolveFlowScreen(stepSelector, itemIdentifier, flowType)
}

// Maps a flow step to the screen that should be shown for it.
fun toScreen(
    flowStep: FlowStep,
    identifier: ItemIdentifier,
    sequence: FlowSource.Sequence.TopLevel,
    type: FlowType,
    shouldCancelItem: Boolean
): PickingFlowScreen =
    when (flowStep) {
        is UnfoundFlowStep -> flowStep.buildUnfoundFlowStepScreen(identifier, sequence, type)
        is OrderItemChangeFlowStep -> {
            // shouldCancelItem matters only in this branch, where it picks the remove-from-cart
            // action; the resolver classes pass true when the step is the last one in the list.
            flowStep.buildOrderItemChangeFlowStepScreen(
                identifier,
                sequence,
                shouldCancelItem,
                type
            )
        }
        is PartialReplacementFlowStep -> {
            flowStep.buildPartialReplacementFlowStepScreen(identifier, sequence, type)
        }
        is PreferencePickerFlowStep -> {
            // A preference picker with no sheet has nothing to show, so it falls back to NoScreen,
            // as the builders below do.
            flowStep.preferencePickerSheet?.let { sheet ->
                PickingFlowScreen.ModalSheetScreen.PreferencePicker(sheet)
            } ?: PickingFlowScreen.NoScreen
        }
        is MultiScanPickingItemFlowStep -> {
            flowStep.buildMultiScanFlowStepScreen(identifier, sequence, type)
        }
        is BinAssignmentFlowStep -> {
            flowStep.buildBinAssignmentFlowStepScreen(identifier, sequence, type)
        }
    }

/**
 * Sub-flows are tried in the order packagesList, scanner, packageWeightInput, and the first
 * non-null one becomes the route screen; if both scanner and packageWeightInput are set, ItemScan
 * wins.
 */
private fun MultiScanPickingItemFlowStep.buildMultiScanFlowStepScreen(
    identifier: ItemIdentifier,
    topLevelFlowSource: FlowSource.Sequence.TopLevel,
    type: FlowType
) = packagesList?.let { flow ->
    PickingFlowScreen.RouteScreen.MultiScanPackagesList(identifier, flow, topLevelFlowSource, type)
} ?: scanner?.let { flow ->
    PickingFlowScreen.RouteScreen.ItemScan(identifier, flow, topLevelFlowSource, type)
} ?: packageWeightInput?.let { flow ->
    PickingFlowScreen.RouteScreen.MultiScanWeightInput(identifier, flow, topLevelFlowSource, type)
} ?: run {
    // With no sub-flow present, a warning goes to the code owner's team logger when CODEOWNER is
    // set, otherwise to TimberLogger.
    val team: Team? = CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w("MultiScanPickingItemFlowStep has no non-null sub-flow for item ${identifier.orderItemId}.")
    PickingFlowScreen.NoScreen
}

/**
 * Scanning a bin takes precedence over entering a cart position; only the presence of each
 * sub-flow is checked, and neither screen receives the sub-flow object.
 */
private fun BinAssignmentFlowStep.buildBinAssignmentFlowStepScreen(
    identifier: ItemIdentifier,
    topLevelFlowSource: FlowSource.Sequence.TopLevel,
    type: FlowType
) = when {
    scanBin !== null -> PickingFlowScreen.RouteScreen.ScanBin(identifier, topLevelFlowSource, type)
    enterCartPosition !== null -> PickingFlowScreen.RouteScreen.EnterCartPosition(identifier, topLevelFlowSource, type)
    else -> PickingFlowScreen.NoScreen
}

/**
 * Introduction is checked first, then recommendations, then option selection, then refund, so a
 * step carrying several of these flows opens the earliest one.
 */
private fun PartialReplacementFlowStep.buildPartialReplacementFlowStepScreen(
    identifier: ItemIdentifier,
    topLevelFlowSource: FlowSource.Sequence.TopLevel,
    type: FlowType
) = when {
    partialReplacementIntroductionFlow != null ->
        PickingFlowScreen.RouteScreen.PartialReplacementIntroduction(identifier, partialReplacementIntroductionFlow, topLevelFlowSource, type)
    replacementRecommendationsFlow != null ->
        PickingFlowScreen.RouteScreen.RecommendedReplacements(identifier, replacementRecommendationsFlow, topLevelFlowSource, type)
    selectReplacementOptionsFlow != null ->
        PickingFlowScreen.RouteScreen.SelectReplacementOptions(identifier, selectReplacementOptionsFlow, topLevelFlowSource, type)
    refundFlow != null ->
        PickingFlowScreen.RouteScreen.Refund(identifier, refundFlow, topLevelFlowSource, type)
    else -> PickingFlowScreen.NoScreen
}

/**
 * Removal is checked before either replacement flow; when removeItemFlow is set, the action is
 * REFUND_ITEM if shouldCancelItem is true and CONTINUE_FLOW otherwise.
 */
private fun OrderItemChangeFlowStep.buildOrderItemChangeFlowStepScreen(
    identifier: ItemIdentifier,
    topLevelFlowSource: FlowSource.Sequence.TopLevel,
    shouldCancelItem: Boolean,
    type: FlowType
) = when {
    removeItemFlow != null ->
        PickingFlowScreen.RouteScreen.RemoveFromCartScreen(
            itemIdentifier = identifier,
            flow = removeItemFlow,
            flowSource = topLevelFlowSource,
            action = if (shouldCancelItem) FlowAction.REFUND_ITEM else FlowAction.CONTINUE_FLOW,
            flowType = type
        )
    replacementRecommendationsFlow != null ->
        PickingFlowScreen.RouteScreen.RecommendedReplacements(identifier, replacementRecommendationsFlow, topLevelFlowSource, type)
    selectReplacementOptionsFlow != null ->
        PickingFlowScreen.RouteScreen.SelectReplacementOptions(identifier, selectReplacementOptionsFlow, topLevelFlowSource, type)
    else -> PickingFlowScreen.NoScreen
}

/**
 * Both unfound-prompt sheets are read through the nullable unfoundPrompt, so a null unfoundPrompt
 * skips straight to orientationPrompt. The prompt sheets and the orientation screen outrank the
 * route screens and take only the prompt.
 */
private fun UnfoundFlowStep.buildUnfoundFlowStepScreen(
    identifier: ItemIdentifier,
    sequence: FlowSource.Sequence.TopLevel,
    type: FlowType
) = unfoundPrompt?.recentlyFoundPrompt?.let { prompt ->
    PickingFlowScreen.ModalSheetScreen.RecentlyFound(prompt)
} ?: unfoundPrompt?.balanceOnHandPrompt?.let { prompt ->
    PickingFlowScreen.ModalSheetScreen.BalanceOnHand(prompt)
} ?: orientationPrompt?.let { prompt ->
    PickingFlowScreen.Orientation(prompt)
} ?: replacementRecommendationsFlow?.let { flow ->
    PickingFlowScreen.RouteScreen.RecommendedReplacements(
        identifier,
        flow,
        sequence,
        type
    )
} ?: selectReplacementOptionsFlow?.let { flow ->
    PickingFlowScreen.RouteScreen.SelectReplacementOptions(identifier, flow, sequence, type)
} ?: refundFlow?.let { flow ->
    PickingFlowScreen.RouteScreen.Refund(
        identifier,
        flow,
        sequence,
        type
    )
} ?: PickingFlowScreen.NoScreen
