/*
 * Defines the closed set of events the shopping list screen handles, as subtypes of MviEvent.
 * Because the class is sealed, a when over ShoppingListEvent can be exhaustive with no else
 * branch. Events with a payload are mostly data classes, compared by value, while payload-free
 * events are plain classes compared by identity, so two separate ViewAppear instances are never
 * equal. The callback passed to ShoppingListItemsApi.Factory.build accepts this same type.
 */
package com.instacart.shopper.shopping.list

import android.graphics.Bitmap
import com.instacart.shopper.data.delivery.BypassInformationalSheet
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.utils.OrderItemChangeEvent

/*
 * Event base class
 */

sealed class ShoppingListEvent : MviEvent() {
    data class TabSelectedEvent(val position: Int) : ShoppingListEvent()
    class ViewAppear : ShoppingListEvent()
    class ViewDisappear : ShoppingListEvent()
    class Back : ShoppingListEvent()
    data class ShowItemNotification(val event: OrderItemChangeEvent) : ShoppingListEvent()

    class ScreenLoad : ShoppingListEvent()
    /**
     * A data class with a default, so ReloadItemEvent() and ReloadItemEvent(0) compare equal and
     * carry the same id.
     */
    data class ReloadItemEvent(val orderItemId: Long = 0) : ShoppingListEvent()
    class ContinueShoppingClickedEvent : ShoppingListEvent()
    data class OrderItemSelectedEvent(val orderItem: ISOrderItem) : ShoppingListEvent()
    /**
     * barcodeBitmap is nullable, so handlers must cope with an event that has only the barcode and
     * its label.
     */
    data class ViewBarcodeEvent(
        val barcode: ISTrackingBarcode,
        val barcodeBitmap: Bitmap?,
        val barcodeLabel: String,
    ) : ShoppingListEvent()

    class CheckEarningsUpdate : ShoppingListEvent()
    /**
     * This is not a data class despite its payload, so two events built with the same
     * ShoppingListUIMode still compare unequal.
     */
    class ReloadDataEvent(val shoppingListUIMode: ShoppingListUIMode) : ShoppingListEvent()
    class AddItemEvent @JvmOverloads constructor(val targetDeliveryId: Long? = null) :
        ShoppingListEvent()

    data class TranslationTextClicked(
        val spec: TranslatedTextSpec,
        val originalText: String
    ) : ShoppingListEvent()

    data class CancelOrderEvent(val deliveryId: Long) : ShoppingListEvent()
    class ShowBagTemperatureSortingOrientation : ShoppingListEvent()
    class MarkBagTemperatureSortingOrientationSeenLocally : ShoppingListEvent()
    class ClickNextStepEvent : ShoppingListEvent()

    class HeaderTooltipShown : ShoppingListEvent()

    class DismissToast : ShoppingListEvent()
    class DismissError : ShoppingListEvent()
    class ClickWhyDoIHaveToWait : ShoppingListEvent()
    class DismissWhyIHaveToWaitSheet : ShoppingListEvent()
    class DismissModalSheet : ShoppingListEvent()
    data class OpenBypassInformationalSheetEvent(val sheetData: BypassInformationalSheet) : ShoppingListEvent()
    class DismissBypassInformationalHeaderEvent : ShoppingListEvent()
    class DismissServiceMessageEvent : ShoppingListEvent()

    /**
     * Like ReloadDataEvent, this is a plain class, so equality is by instance and not by
     * selectedFilter.
     */
    class SelectDeliveryFilter(val selectedFilter: DeliveryFilter) : ShoppingListEvent()
    class ClickAddOnInfoIcon : ShoppingListEvent()

    class TabContactHelpCenterEvent : ShoppingListEvent()
    class TabBackendIssueServiceMessageEvent : ShoppingListEvent()
    class MaybeShowPickingInstructionsSheetEvent : ShoppingListEvent()
    class PickingInstructionsCoachmarkShownEvent : ShoppingListEvent()
    class PickingInstructionsSheetShownEvent : ShoppingListEvent()
}
