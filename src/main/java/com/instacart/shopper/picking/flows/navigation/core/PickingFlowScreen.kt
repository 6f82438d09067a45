/*
 * Models every UI state a picking flow can show, and through matches decides whether a given
 * FlowStep is the step a screen stands for. Each RouteScreen builds its navigation Route in its
 * constructor from ItemIdentifier fields plus flow source and flow type. ModalSheetScreen,
 * BottomSheetScreen and Orientation hold a sheet, prompt or content instead of a route. Most
 * matches implementations switch over the step's kind and compare one of its sub-flows with the
 * screen's own flow by equals. Refund and SelectReplacementOptions can also produce each other as
 * nested screens, carrying a nested FlowSource.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.BalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.BinAssignmentFlowStep
import com.instacart.shopper.data.orderitem.ComplianceLoadingContent
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowPath
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.MultiScanPickingItemFlowStep
import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.data.orderitem.OrderItemChangeFlowStep
import com.instacart.shopper.data.orderitem.OrientationPrompt
import com.instacart.shopper.data.orderitem.PartialReplacementFlowStep
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow
import com.instacart.shopper.data.orderitem.PickingItemBarcodeNotFoundFlow
import com.instacart.shopper.data.orderitem.PickingItemPackageWeightInputFlow
import com.instacart.shopper.data.orderitem.PickingItemPackagesListFlow
import com.instacart.shopper.data.orderitem.PickingItemScannerFlow
import com.instacart.shopper.data.orderitem.PreferencePickerFlowStep
import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.data.orderitem.RecentlyFoundPrompt
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.data.orderitem.RemoveItemFromCartFlow
import com.instacart.shopper.data.orderitem.ReplacementRecommendationsFlow
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow
import com.instacart.shopper.data.orderitem.UnfoundFlowStep
import com.instacart.shopper.enter.cart.position.EnterCartPositionRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundRoute
import com.instacart.shopper.picking.item.scan.ItemScanRoute
import com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementRoute
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputRoute
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesRoute
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionRoute
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsRoute
import com.instacart.shopper.picking.refund.options.RefundOptionsRoute
import com.instacart.shopper.picking.refund.order.item.RefundOrderItemRoute
import com.instacart.shopper.picking.remove.from.cart.RemoveFromCartRoute
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsRoute
import com.instacart.shopper.picking.specific.replacement.SpecificReplacementRoute
import com.instacart.shopper.scanbin.ScanBinRoute

/**
 * Represents all of the UI states for a picking flow.
 */
sealed class PickingFlowScreen {
    /**
     * Used when the flow has no UI state.
     */
    data object NoScreen : PickingFlowScreen() {
        /**
         * Returns false for every step, so a search for the screen matching a step never lands on
         * this state.
         */
        override fun matches(step: FlowStep): Boolean = false
    }

    /**
     * Represents a screen that is part of the main routing graph.
     */
    sealed class RouteScreen(val route: Route.PickingRoute): PickingFlowScreen() {
        /**
         * The source is typed as FlowSource.Sequence.TopLevel, so a nested or compliance source
         * cannot build this screen. The route receives the batch and order item ids but no
         * delivery id.
         */
        data class EnterCartPosition(
            val itemIdentifier: ItemIdentifier,
            val flowSource: FlowSource.Sequence.TopLevel,
            val flowType: FlowType,
        ) : RouteScreen(
            EnterCartPositionRoute(
                batchId = itemIdentifier.batchId,
                shopperOrderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * Any bin assignment step with a non-null enterCartPosition matches, whatever item or
             * flow this screen holds. If a step has both enterCartPosition and scanBin set, it
             * matches this screen and ScanBin alike.
             */
            override fun matches(step: FlowStep): Boolean =
                step is BinAssignmentFlowStep && step.enterCartPosition != null
        }

        /**
         * Passes batch, delivery and order item ids, source and type into the scan route. The
         * scanner flow is kept only for matching.
         */
        data class ItemScan(
            val itemIdentifier: ItemIdentifier,
            val flow: PickingItemScannerFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            ItemScanRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                shopperOrderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * The when lists each FlowStep kind with no else branch, so adding a new kind will not
             * compile until every screen decides how to treat it. Only a multi-scan step whose
             * scanner equals this flow matches.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is MultiScanPickingItemFlowStep -> step.scanner == flow
                    is UnfoundFlowStep -> false
                    is OrderItemChangeFlowStep -> false
                    is PartialReplacementFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }

        /**
         * The flow is kept on the screen but not handed to the route, which gets only ids, source
         * and type.
         */
        data class BarcodeNotFound(
            val itemIdentifier: ItemIdentifier,
            val flow: PickingItemBarcodeNotFoundFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            BarcodeNotFoundRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                shopperOrderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            // This screen is never matched to any step.
            override fun matches(step: FlowStep): Boolean = false
        }
        /**
         * Holds the packages-list flow of a multi-scan item. The route itself carries only ids,
         * source and type.
         */
        data class MultiScanPackagesList(
            val itemIdentifier: ItemIdentifier,
            val flow: PickingItemPackagesListFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            MultiScanWeightPackagesRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                shopperOrderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * Matches only a multi-scan step whose packagesList equals this screen's flow. Steps
             * of any other kind return false.
             */
            override fun matches(step: FlowStep): Boolean {
                return when (step) {
                    is MultiScanPickingItemFlowStep -> step.packagesList == flow
                    is UnfoundFlowStep -> false
                    is OrderItemChangeFlowStep -> false
                    is PartialReplacementFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
            }
        }
        /**
         * Like EnterCartPosition, this screen accepts only a top-level sequence source. So it
         * cannot be built for a nested or compliance flow.
         */
        data class MultiScanWeightInput(
            val itemIdentifier: ItemIdentifier,
            val flow: PickingItemPackageWeightInputFlow,
            val flowSource: FlowSource.Sequence.TopLevel,
            val flowType: FlowType,
        ) : RouteScreen(
            MultiScanWeightInputRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                shopperOrderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * Matches only a multi-scan step whose packageWeightInput equals this flow. The same
             * step kind can therefore match ItemScan, MultiScanPackagesList or this screen,
             * depending on which sub-flow is compared.
             */
            override fun matches(step: FlowStep): Boolean {
                return when (step) {
                    is MultiScanPickingItemFlowStep -> step.packageWeightInput == flow
                    is UnfoundFlowStep -> false
                    is OrderItemChangeFlowStep -> false
                    is PartialReplacementFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
            }
        }
        /**
         * The route names the item argument orderItemId rather than shopperOrderItemId. It gets
         * the same identifier value either way.
         */
        data class PartialReplacementIntroduction(
            val itemIdentifier: ItemIdentifier,
            val flow: PartialReplacementIntroductionFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            PartialReplacementIntroductionRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * Only partial replacement steps can match, by comparing their
             * partialReplacementIntroductionFlow with this flow.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is PartialReplacementFlowStep -> step.partialReplacementIntroductionFlow == flow
                    is UnfoundFlowStep -> false
                    is OrderItemChangeFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
        /**
         * Builds a ScanBinRoute from batch, order item and delivery ids. Unlike EnterCartPosition,
         * it accepts any FlowSource.
         */
        data class ScanBin(
            val itemIdentifier: ItemIdentifier,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            ScanBinRoute(
                batchId = itemIdentifier.batchId,
                shopperOrderItemId = itemIdentifier.orderItemId,
                deliveryId = itemIdentifier.deliveryId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * Matching ignores this screen's fields: any bin assignment step with a non-null
             * scanBin matches.
             */
            override fun matches(step: FlowStep): Boolean =
                step is BinAssignmentFlowStep && step.scanBin != null
        }
        /**
         * Wraps a RefundFlow and implements HasNestedFlows. A selection of replacement options
         * reachable from the refund can then be shown as its own screen.
         */
        data class Refund(
            val itemIdentifier: ItemIdentifier,
            val flow: RefundFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            RefundOrderItemRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ), HasNestedFlows {
            /**
             * Builds a nested screen only when the refund has a selectReplacementOptionsFlow. Any
             * sequence source, top-level or already nested, becomes NestedIn(REFUND, same
             * stepIndex); for example stepIndex 3 gives NestedIn(REFUND, 3). A compliance source
             * maps to null, and the return inside the inline let then exits the whole function
             * with null.
             */
            override fun getNestedFlow(): PickingFlowScreen? =
                flow.selectReplacementOptionsFlow?.let { replacementFlow ->
                    RouteScreen.SelectReplacementOptions(
                        itemIdentifier = itemIdentifier,
                        flow = replacementFlow,
                        flowSource = when (flowSource) {
                            is FlowSource.Sequence -> FlowSource.Sequence.NestedIn(FlowPath.REFUND, flowSource.stepIndex)
                            is FlowSource.Compliance -> null
                        } ?: return null,
                        flowType = flowType
                    )
                }

            /**
             * Both unfound steps and partial replacement steps carry a refundFlow. So this screen
             * can match either kind when that flow equals its own.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is UnfoundFlowStep -> step.refundFlow == this.flow
                    is OrderItemChangeFlowStep -> false
                    is PartialReplacementFlowStep -> step.refundFlow == this.flow
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
        /**
         * Takes no FlowSource, and its route is built from ids and flow type only.
         */
        data class RefundWithOptions(
            val itemIdentifier: ItemIdentifier,
            val flow: RefundWithOptionsFlow,
            val flowType: FlowType,
        ) : RouteScreen(
            RefundOptionsRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowType = flowType
            )
        ) {
            // This screen is never matched to any step.
            override fun matches(step: FlowStep): Boolean = false
        }
        /**
         * Also carries a FlowAction, passed to the route as flowAction. The action plays no part
         * in matching.
         */
        data class RemoveFromCartScreen(
            val itemIdentifier: ItemIdentifier,
            val flow: RemoveItemFromCartFlow,
            val flowSource: FlowSource,
            val action: FlowAction,
            val flowType: FlowType,
        ) : RouteScreen(
            RemoveFromCartRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowAction = action,
                flowType = flowType
            )
        ) {
            /**
             * Only order item change steps match, when their removeItemFlow equals this screen's
             * flow.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is OrderItemChangeFlowStep -> step.removeItemFlow == flow
                    is UnfoundFlowStep -> false
                    is PartialReplacementFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
        /**
         * Implements HasNestedFlows in the opposite direction to Refund. A refund reachable from
         * the options is exposed as a Refund screen.
         */
        data class SelectReplacementOptions(
            val itemIdentifier: ItemIdentifier,
            val flow: SelectReplacementOptionsFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            SelectReplacementOptionsRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ), HasNestedFlows {
            /**
             * The NestedIn branch must come before the general Sequence branch, because NestedIn
             * is itself a Sequence and would otherwise never be reached. Trace: a top-level source
             * at stepIndex 1 nests through Refund as NestedIn(REFUND, 1). This screen then turns
             * it into a Refund with NestedIn(REFUND_THEN_SELECT_REPLACEMENT, 1). A direct
             * top-level source instead yields NestedIn(SELECT_REPLACEMENT, 1), and a compliance
             * source gives no nested screen.
             */
            override fun getNestedFlow(): PickingFlowScreen? =
                flow.refundFlow?.let { refundFlow ->
                    RouteScreen.Refund(
                        itemIdentifier = this.itemIdentifier,
                        flow = refundFlow,
                        flowSource = when (flowSource) {
                            // A source that is already nested stays on the refund path.
                            is FlowSource.Sequence.NestedIn -> FlowSource.Sequence.NestedIn(FlowPath.REFUND_THEN_SELECT_REPLACEMENT, flowSource.stepIndex)
                            is FlowSource.Sequence -> FlowSource.Sequence.NestedIn(FlowPath.SELECT_REPLACEMENT, flowSource.stepIndex)
                            is FlowSource.Compliance -> null
                        } ?: return null,
                        flowType = flowType
                    )
                }

            /**
             * Three step kinds carry a selectReplacementOptionsFlow, and each matches when that
             * flow equals this one. Preference, multi-scan and bin steps never match.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is UnfoundFlowStep -> step.selectReplacementOptionsFlow == this.flow
                    is OrderItemChangeFlowStep -> step.selectReplacementOptionsFlow == this.flow
                    is PartialReplacementFlowStep -> step.selectReplacementOptionsFlow == this.flow
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
        /**
         * Has no FlowSource, and its route gets ids and flow type only. The flow is stored but not
         * used for matching.
         */
        data class MultipleOptionReplacement(
            val itemIdentifier: ItemIdentifier,
            val flow: MultipleOptionReplacementFlow,
            val flowType: FlowType,
        ) : RouteScreen(
            MultipleOptionReplacementRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowType = flowType
            )
        ) {
            // This screen is never matched to any step.
            override fun matches(step: FlowStep): Boolean = false
        }
        /**
         * Carries a recommendations flow plus source and type. The source and type are forwarded
         * to the route together with the three ids.
         */
        data class RecommendedReplacements(
            val itemIdentifier: ItemIdentifier,
            val flow: ReplacementRecommendationsFlow,
            val flowSource: FlowSource,
            val flowType: FlowType,
        ) : RouteScreen(
            RecommendedReplacementsRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowSource = flowSource,
                flowType = flowType
            )
        ) {
            /**
             * Unfound, order item change and partial replacement steps each carry a
             * replacementRecommendationsFlow. This screen matches whichever of them holds an equal
             * flow.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is UnfoundFlowStep -> step.replacementRecommendationsFlow == this.flow
                    is OrderItemChangeFlowStep -> step.replacementRecommendationsFlow == this.flow
                    is PartialReplacementFlowStep -> step.replacementRecommendationsFlow == this.flow
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
        /**
         * Like MultipleOptionReplacement, it omits FlowSource from both the screen and its route.
         */
        data class SpecificReplacement(
            val itemIdentifier: ItemIdentifier,
            val flow: SpecificReplacementFlow,
            val flowType: FlowType,
        ) : RouteScreen(
            SpecificReplacementRoute(
                batchId = itemIdentifier.batchId,
                deliveryId = itemIdentifier.deliveryId,
                orderItemId = itemIdentifier.orderItemId,
                flowType = flowType
            )
        ) {
            // This screen is never matched to any step.
            override fun matches(step: FlowStep): Boolean = false
        }
    }

    /**
     * Represents a screen that is a part of the picking flow but is not launched via a route.
     */
    sealed class ModalSheetScreen: PickingFlowScreen() {
        /**
         * Shown as a modal sheet, so no route is built. The sheet alone identifies the screen.
         */
        data class PreferencePicker(val sheet: PreferencePickerSheet) : ModalSheetScreen() {
            /**
             * Matches only a preference picker step whose sheet equals this screen's sheet.
             */
            override fun matches(step: FlowStep): Boolean =
                step is PreferencePickerFlowStep &&
                    step.preferencePickerSheet == this.sheet
        }
        /**
         * Holds a balance-on-hand prompt shown as a modal sheet.
         */
        data class BalanceOnHand(val prompt: BalanceOnHandPrompt) : ModalSheetScreen() {
            /**
             * If the unfound step has no unfoundPrompt, the safe call yields null. Compared with
             * the non-null prompt, that gives false, so such a step never matches.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is UnfoundFlowStep -> step.unfoundPrompt?.balanceOnHandPrompt == prompt
                    is OrderItemChangeFlowStep -> false
                    is PartialReplacementFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
        /**
         * Holds a recently-found prompt, the sibling of BalanceOnHand within the same
         * unfoundPrompt.
         */
        data class RecentlyFound(val prompt: RecentlyFoundPrompt) : ModalSheetScreen() {
            /**
             * Works like BalanceOnHand but reads recentlyFoundPrompt from the unfound step's
             * prompt. A missing prompt gives false.
             */
            override fun matches(step: FlowStep): Boolean =
                when (step) {
                    is UnfoundFlowStep -> step.unfoundPrompt?.recentlyFoundPrompt == prompt
                    is OrderItemChangeFlowStep -> false
                    is PartialReplacementFlowStep -> false
                    is PreferencePickerFlowStep -> false
                    is MultiScanPickingItemFlowStep -> false
                    is BinAssignmentFlowStep -> false
                }
        }
    }

    /**
     * Represents a screen that is a part of the picking flow but is not launched via a route.
     */
    sealed class BottomSheetScreen : PickingFlowScreen() {
        /**
         * Pairs the item with the content shown while a compliance check loads. The state is never
         * tied to a flow step.
         */
        data class ComplianceLoading(val itemIdentifier: ItemIdentifier, val content: ComplianceLoadingContent) : BottomSheetScreen() {
            /**
             * Always false, so no flow step ever resolves to this loading state.
             */
            override fun matches(step: FlowStep): Boolean = false
        }
    }

    /**
     * A top-level state outside both sheet groups, holding only an orientation prompt.
     */
    data class Orientation(val orientationPrompt: OrientationPrompt) : PickingFlowScreen() {
        /**
         * Only unfound steps carry an orientationPrompt, so every other step kind returns false.
         */
        override fun matches(step: FlowStep): Boolean =
            when (step) {
                is UnfoundFlowStep -> step.orientationPrompt == this.orientationPrompt
                is OrderItemChangeFlowStep -> false
                is PartialReplacementFlowStep -> false
                is PreferencePickerFlowStep -> false
                is MultiScanPickingItemFlowStep -> false
                is BinAssignmentFlowStep -> false
            }
    }

    /**
     * Each screen answers whether the given step is the one it displays. Several screens reuse the
     * same step kind and differ only in which sub-flow they compare.
     */
    abstract fun matches(step: FlowStep): Boolean
}
