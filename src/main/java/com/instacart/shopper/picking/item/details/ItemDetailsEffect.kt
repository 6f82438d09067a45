/*
 * Defines the closed set of effect values that the item-details feature emits as MviEffect
 * subclasses, each carrying only the data its consumer needs. Payload-free effects are plain
 * classes, while effects with arguments are data classes, so equality and copy come from their
 * fields.
 */
package com.instacart.shopper.picking.item.details

import androidx.annotation.StringRes
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISBalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.utils.ISPickingIntent
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.scan.ISBarcode

/**
 * Because the class is sealed, adding a subclass makes every exhaustive when over
 * ItemDetailsEffect fail to compile until it handles the new case.
 */
sealed class ItemDetailsEffect : MviEffect() {
    /**
     * Being plain classes rather than objects or data classes, two instances never compare equal,
     * so each emission stays a distinct value.
     */
    class FinishActivity : ItemDetailsEffect()
    class ConfigurableItemDetailsClick : ItemDetailsEffect()
    data class ContactCustomerClick(val deliveryId: Long) : ItemDetailsEffect()
    data class ShowToast(@StringRes val stringRes: Int) : ItemDetailsEffect()
    data class ItemFound(val data: ItemDetailsData) : ItemDetailsEffect()
    /**
     * Keeps the request code, result code and intent together with the current ItemDetailsData, so
     * a handler can act on the result without looking up state again.
     */
    data class OnActivityResult(
        val data: ItemDetailsData,
        val requestCode: Int,
        val resultCode: Int,
        val intent: ISPickingIntent
    ) : ItemDetailsEffect()

    data class ShowItemRecentlyFoundPrompt(val orderItem: ISOrderItem) : ItemDetailsEffect()
    data class ReplacementFound(
        val data: ItemDetailsData,
        val replacementItem: ISItem,
        val showItemScanActivity: Boolean,
        val itemPickingType: ItemPickingType
    ) : ItemDetailsEffect()

    /**
     * A null pickedItem means the flow starts with no item attached.
     */
    data class StartFlow(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType,
        val pickedItem: ISItem?
    ) : ItemDetailsEffect()

    data class ShowOrientationStandard(val orientationIds: List<String>) : ItemDetailsEffect()
    data class ShowOrientationActionBottomSheet(val actionSheetData: OrientationActionSheetData) :
        ItemDetailsEffect()

    data class PickToLightAutoFlash(val productId: Long) : ItemDetailsEffect()
    data class ShowViewAllCodeSheet(val allCodes: List<String>) : ItemDetailsEffect()
    data class ContextualCommsClick(val orderItem: ISOrderItem) : ItemDetailsEffect()
    data class NavigateToHelpCenter(val screen: ISHelpCenterScreen.ActiveBatch) : ItemDetailsEffect()
    data class NavigateToCameraRoute(val route: CameraRoute) : ItemDetailsEffect()
    data class Navigate(val route: Route) : ItemDetailsEffect()
    /**
     * The prompt is nullable, so a consumer must handle a missing prompt.
     */
    data class ShowBohPrompt(val newBalanceOnHandPrompt: ISBalanceOnHandPrompt?) : ItemDetailsEffect()
    /**
     * RefundItem, DeferItem and ShowRefundDialog carry the same single field, so only their type
     * tells them apart.
     */
    data class RefundItem(val data: ItemDetailsData) : ItemDetailsEffect()
    data class DeferItem(val data: ItemDetailsData) : ItemDetailsEffect()
    data class ShowRefundDialog(val data: ItemDetailsData) : ItemDetailsEffect()
    /**
     * Barcode is nullable, so this effect can also be built without a scanned code.
     */
    data class NavigateToQuantifyScreen(
        val data: ItemDetailsData,
        val item: ISItem,
        val via: ISOrderItem.OrderItemSetVia,
        val barcode: ISBarcode?,
        val itemPickingType: ItemPickingType
    ) : ItemDetailsEffect()
}
