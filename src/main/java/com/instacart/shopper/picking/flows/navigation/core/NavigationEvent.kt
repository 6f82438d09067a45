/*
 * A closed set of immutable event values, each an MviEvent, carrying item identifiers, flow types,
 * picked items and optional callbacks. Every variant is a data class or data object, so events
 * compare by field values. Consumers can branch over them with an exhaustive when.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.ComplianceLoadingContent
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent

/**
 * Because the class is sealed, all subtypes are declared here, and a when over NavigationEvent
 * with no else branch will not compile until a new variant is handled.
 */
sealed class NavigationEvent : MviEvent() {

    data class ItemSelected(
        val selectionData: SelectedItemData
    ) : NavigationEvent()

    /**
     * onItemFound defaults to null here and in ContinueFlow. Because a lambda field takes part in
     * equals, two events that differ only in their callback instance are not equal.
     */
    data class RestartFlow(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType,
        val onItemFound: (() -> Unit)? = null,
    ) : NavigationEvent()

    data class ContinueFlow(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType,
        val fromScreen: PickingFlowScreen,
        val onItemFound: (() -> Unit)? = null,
    ) : NavigationEvent()

    /**
     * Identifies the item by a raw Long id instead of an ItemIdentifier, and accepts only
     * BinAssignmentCompleted completion data, or null.
     */
    data class FlowCompleted(
        val orderItemId: Long,
        val flowType: FlowType,
        val data: FlowCompletionData.BinAssignmentCompleted?,
    ) : NavigationEvent()

    /**
     * Unlike RestartFlow and ContinueFlow, neither onItemFound nor pickedItem has a default, so
     * every caller must pass both, even when the value is null.
     */
    data class StartFlow(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType,
        val onItemFound: (() -> Unit)?,
        val pickedItem: ISItem?,
    ) : NavigationEvent()

    data class FoundOriginalItem(
        val itemIdentifier: ItemIdentifier,
        val originalItem: ISItem,
        val pickedVia: ReplacementOptionPickedVia,
        val flowType: FlowType,
        val deliveryContext: DeliveryContext,
    ) : NavigationEvent()

    data class ReplaceItem(
        val originalItemIdentifier: ItemIdentifier,
        val replacementItem: ISItem,
        val pickedVia: ReplacementOptionPickedVia,
        val flowType: FlowType,
        val deliveryContext: DeliveryContext,
    ) : NavigationEvent()

    data class ReplacementOptionsSelectionDone(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType,
        val complianceCheckLoadingContent: ComplianceLoadingContent?,
    ) : NavigationEvent()

    data class NavigateToSelectReplacementOptions(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType
    ) : NavigationEvent()

    data class NavigateToBarcodeNotFound(
        val itemIdentifier: ItemIdentifier,
        val flowSource: FlowSource,
        val flowType: FlowType
    ) : NavigationEvent()

    data class RefundItem(
        val itemIdentifier: ItemIdentifier,
        val reason: String,
        val flowType: FlowType
    ) : NavigationEvent()

    data class ApplyHostedSheetDelegate(
        val delegate: SheetDelegate?
    ) : NavigationEvent()

    /**
     * Data objects are single instances with generated toString and equals, which suits events
     * that carry no payload.
     */
    data object DismissModalSheet : NavigationEvent()
    data object DismissBottomSheet : NavigationEvent()
}
