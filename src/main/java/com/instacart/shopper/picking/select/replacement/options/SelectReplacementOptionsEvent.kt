/*
 * Defines, as one sealed hierarchy of MviEvent, every input the select-replacement-options screen
 * can raise: its load and close, button and carousel taps, option deletion, scanner and
 * camera-permission results, search selection, and dismissal of errors, toasts and modal sheets.
 * Some events carry item identity or analytics event names, while others are bare signals.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.ComplianceLoadingContent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.PickingItemRowBadgePresentation
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.scan.ScanActions
import com.instacart.shopper.scan.ScanResult

/**
 * Being sealed, a when over these subclasses can be exhaustive, so adding a subclass forces every
 * such when to handle it.
 */
sealed class SelectReplacementOptionsEvent : MviEvent() {
    data class ScreenLoad(
        val scanActions: ScanActions
    ) : SelectReplacementOptionsEvent()

    data class SearchButtonClicked(
        val itemIdentifier: ItemIdentifier,
        val flowEventName: String,
    ) : SelectReplacementOptionsEvent()

    data class NoReplacementOptionsClicked(
        val itemIdentifier: ItemIdentifier,
        val flowScreen: PickingFlowScreen,
        val buttonEventName: String,
    ) : SelectReplacementOptionsEvent()

    /**
     * complianceCheckLoadingContent may be null, so handlers must cope with its absence.
     */
    data class DoneScanningButtonClicked(
        val itemIdentifier: ItemIdentifier,
        val complianceCheckLoadingContent: ComplianceLoadingContent?,
        val buttonEventName: String,
    ) : SelectReplacementOptionsEvent()

    data class CarouselItemClicked(
        val item: ISItem,
        val statusBadge: PickingItemRowBadgePresentation?,
        val flowEventName: String,
    ) : SelectReplacementOptionsEvent()

    /**
     * An option is keyed by both ids together: the order item it replaces and the candidate
     * product.
     */
    data class DeleteReplacementOption(
        val originalOrderItemId: Long,
        val productId: Long
    ) : SelectReplacementOptionsEvent()

    // Error Event variances
    class DismissError() : SelectReplacementOptionsEvent()

    /**
     * A plain class without data uses identity equality, so two ScreenClosed instances never
     * compare equal.
     */
    class ScreenClosed() : SelectReplacementOptionsEvent()

    data class BarcodeScanned(val scanResult: ScanResult) : SelectReplacementOptionsEvent()
    /**
     * A data object is a singleton, so every RefreshScanner event is equal to every other.
     */
    data object RefreshScanner : SelectReplacementOptionsEvent()
    class ToastDismissed() : SelectReplacementOptionsEvent()
    class CloseModalSheet() : SelectReplacementOptionsEvent()
    data object CameraPermissionDeclined : SelectReplacementOptionsEvent()
    /**
     * selectedItem is nullable, so this event can arrive without an item.
     */
    data class ItemSearchSelected(val selectedItem: ISItem?) : SelectReplacementOptionsEvent()
}
