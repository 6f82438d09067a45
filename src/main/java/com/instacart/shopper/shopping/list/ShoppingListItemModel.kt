package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.icon.IconResource
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.data.delivery.BypassInformationalHeader
import com.instacart.shopper.data.delivery.BypassInformationalSheet
import com.instacart.shopper.data.orderitem.HeaderInfoIconType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.prescription.RxPickingProcessInfo
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.picking.ui.components.InlineCalloutSpec
import com.instacart.shopper.picking.utils.StatusLabel
import com.instacart.shopper.data.orderitem.PickingItemRow

/**
 * One row model of the shopping list. The list builders (ShoppingListItemsApiImpl) create them
 * with the names of their own inputs; the rows read them under the names of what they show.
 */
sealed class ShoppingListItemModel {

    data class Header(
        val text: String,
        val icon: IconResource,
        val identifier: IdentifierIcons,
        val isCustomerHeader: Boolean,
        val locationColorHex: String?,
        val headerInfoIconType: HeaderInfoIconType?,
        val headerFlag: Boolean,
    ) : ShoppingListItemModel() {
        val badgeIcon: IdentifierIcons get() = identifier
        val groupedByCustomer: Boolean get() = isCustomerHeader
        val locationColor: String? get() = locationColorHex
        val infoIcon: HeaderInfoIconType? get() = headerInfoIconType
        val showTooltip: Boolean get() = headerFlag
    }

    internal data class OrderItem(
        val badgeIcon: IconResource,
        val identifier: IdentifierIcons,
        val index: Int,
        val item: ISOrderItem,
        val showName: Boolean = false,
        val statusLabel: StatusLabel,
        val showIcon: Boolean,
        val supplementalInfo: ItemSupplementalInfo?,
        val translationSpec: TranslatedTextSpec?,
        val preferredOptionCallout: InlineCalloutSpec? = null,
        val supplementalInfos: List<OptionalFeature> = emptyList(),
    ) : ShoppingListItemModel() {
        val orderItem: ISOrderItem get() = item
        val batchRank: Int get() = index
        // Only the to-do rows are built with showName set.
        val isToDoItem: Boolean get() = showName
        val isFirstItemInColumn: Boolean get() = showIcon
        val itemSupplementalInfo: ItemSupplementalInfo? get() = supplementalInfo
        val optionalFeatures: List<OptionalFeature> get() = supplementalInfos
        val preferenceOptionCallout: InlineCalloutSpec? get() = preferredOptionCallout
    }

    internal data class OrderAheadItem(
        val icon: IconResource,
        val item: ISOrderItem,
        val statusLabel: StatusLabel,
        val index: Int,
        val showName: Boolean,
        val translationSpec: TranslatedTextSpec?,
    ) : ShoppingListItemModel() {
        val orderItem: ISOrderItem get() = item
        val batchRank: Int get() = index
    }

    internal data class OrderItemChange(
        val badgeIcon: IconResource,
        val index: Int,
        val item: ISOrderItem,
        val statusLabel: StatusLabel,
        val supplementalInfo: ItemSupplementalInfo?,
        val translationSpec: TranslatedTextSpec?,
        val supplementalInfos: List<OptionalFeature> = emptyList(),
    ) : ShoppingListItemModel() {
        val orderItem: ISOrderItem get() = item
        val batchRank: Int get() = index
        val itemSupplementalInfo: ItemSupplementalInfo? get() = supplementalInfo
        val optionalFeatures: List<OptionalFeature> get() = supplementalInfos
    }

    data class OrderItemChangeToDo(
        val badgeIcon: IconResource,
        val index: Int,
        val item: ISOrderItem,
        val isFirst: Boolean,
        val status: String?,
        val translationSpec: TranslatedTextSpec?,
    ) : ShoppingListItemModel() {
        val orderItem: ISOrderItem get() = item
        val batchRank: Int get() = index
        val orderChangeLabel: String? get() = status
    }

    data class RedesignOrderItemChange(
        val replacement: ISItem,
        val item: ISOrderItem,
        val refundRequested: ISItem?,
        val pickingItemRow: PickingItemRow?,
        val status: TextSpec?,
        val index: Int,
        val translationSpec: TranslatedTextSpec?,
    ) : ShoppingListItemModel() {
        val orderItem: ISOrderItem get() = item
        val batchRank: Int get() = index
        val lastRequestedItem: ISItem get() = replacement
        val substituteItem: ISItem? get() = refundRequested
        val substituteItemRow: PickingItemRow? get() = pickingItemRow
        val statusHeader: TextSpec? get() = status
    }

    data class PickupBarcode(
        val barcode: PickingBarcode,
    ) : ShoppingListItemModel() {
        val title: Int get() = R.string.sl_pickup_barcode_title
        val subtitle: Int get() = R.string.sl_pickup_barcode_single_batch_subtitle
    }

    data class PickupBarcodeMultiDelivery(
        val title: Int,
        val subtitle: Int,
        val pickupBarcodes: List<PickingBarcode>,
    ) : ShoppingListItemModel() {
        val barcodes: List<PickingBarcode> get() = pickupBarcodes
    }

    data class PickupRxBarcode(
        val id: Long,
        val title: Int,
        val subtitle: Int,
        val barcodeEncoding: BarcodeEncoding?,
        val barcodeValue: String?,
    ) : ShoppingListItemModel() {
        val encoding: BarcodeEncoding? get() = barcodeEncoding
        val encodedValue: String? get() = barcodeValue
    }

    data class PickupRxBarcodePresentInfoDelivery(
        val title: Int,
        val subtitle: Int,
        val rxBarcodes: List<List<RxPickingProcessInfo>>,
    ) : ShoppingListItemModel() {
        val rxPickingProcessInfo: List<List<RxPickingProcessInfo>> get() = rxBarcodes
    }

    class MixedCartHeader : ShoppingListItemModel()

    data class InfoMessage(
        val customerFirstNames: List<String>,
    ) : ShoppingListItemModel()

    data class ServiceMessage(
        val customerFirstNames: List<String>,
    ) : ShoppingListItemModel()

    data class ReplacementTimerEducationBanner(
        val titleSpec: TextSpec,
        val subtitleSpec: TextSpec,
    ) : ShoppingListItemModel() {
        val title: TextSpec get() = titleSpec
        val subtitle: TextSpec get() = subtitleSpec
    }

    data class AddItem(
        val addItemsEnabled: Boolean,
        val errorMessage: String?,
    ) : ShoppingListItemModel() {
        val customerFirstName: String? get() = errorMessage
    }

    data class AddItemWarningBanner(
        val bannerMessage: String,
    ) : ShoppingListItemModel()

    data class CancelOrderButton(
        val orderDeliveryId: Long,
        val customerFirstName: String?,
        val identifier: IdentifierIcons,
        val numOfDelivery: Int,
    ) : ShoppingListItemModel() {
        val deliveryId: Long get() = orderDeliveryId
        val deliveryIdentifierIcon: IdentifierIcons get() = identifier
        val deliveryCount: Int get() = numOfDelivery
    }

    data class BottomCancelOrderButton(
        val deliveryId: Long,
        val customerFirstName: String?,
    ) : ShoppingListItemModel()

    data class BypassCheckoutHeader(
        val header: BypassInformationalHeader,
        val sheet: BypassInformationalSheet?,
    ) : ShoppingListItemModel() {
        val headerData: BypassInformationalHeader get() = header
        val sheetData: BypassInformationalSheet? get() = sheet
    }

    data class EmptyState(
        val state: State,
        val description: String?,
    ) : ShoppingListItemModel() {
        // The builders pass the customer-facing text as the description; the empty-state strings
        // take it as their format argument.
        val customerFirstName: String? get() = description

        enum class Action(val text: Int) {
            ADD_ITEM(R.string.sl_empty_state_add_item_action),
            ADD_ITEM_FOR_A_CUSTOMER(R.string.sl_empty_state_add_item_for_a_customer_action),
            CONTINUE_SHOPPING(R.string.sl_empty_state_continue_shopping_action),
            CONTINUE_SHOPPING_FOR_CUSTOMER(R.string.sl_empty_state_continue_shopping_for_customer_action),
            VIEW_ALL_ORDERS(R.string.sl_empty_state_view_all_orders_action),
        }

        enum class State(
            val title: Int?,
            val subtitle: Int?,
            val drawable: Int?,
            val action: Action?,
        ) {
            NO_PENDING_CHANGES(
                R.string.sl_empty_state_in_review_title,
                R.string.sl_empty_state_in_review_subtitle,
                R.drawable.ic_in_review,
                null,
            ),
            NO_PENDING_CHANGES_FOR_CUSTOMER(
                R.string.sl_empty_state_in_review_for_customer_title,
                R.string.sl_empty_state_in_review_for_customer_subtitle,
                R.drawable.ic_in_review,
                null,
            ),
            ALL_DONE(
                R.string.sl_empty_state_all_done_title,
                R.string.sl_empty_state_all_done_subtitle,
                R.drawable.ic_all_done,
                Action.ADD_ITEM,
            ),
            ALL_DONE_FILTER_SELECTED(
                R.string.sl_empty_state_all_done_for_customer_title,
                R.string.sl_empty_state_all_done_for_customer_subtitle,
                R.drawable.ic_done_for_customer,
                Action.ADD_ITEM_FOR_A_CUSTOMER,
            ),
            ALL_DONE_WITH_PICK_LATER(
                R.string.sl_empty_state_all_done_title,
                R.string.sl_empty_state_all_done_with_pick_later,
                R.drawable.ic_all_done,
                Action.ADD_ITEM,
            ),
            ALL_DONE_WITH_PICK_LATER_WITHOUT_ADD(
                R.string.sl_empty_state_all_done_title,
                R.string.sl_empty_state_all_done_with_pick_later,
                R.drawable.ic_all_done,
                null,
            ),
            ALL_DONE_WITHOUT_ACTION(
                R.string.sl_empty_state_all_done_title,
                R.string.sl_empty_state_all_done_without_action_subtitle,
                R.drawable.ic_all_done,
                null,
            ),
            DONE_PICKING_FOR_A_CUSTOMER(
                R.string.sl_empty_state_all_done_for_customer_title,
                R.string.sl_empty_state_all_done_for_customer_subtitle,
                R.drawable.ic_done_for_customer,
                Action.VIEW_ALL_ORDERS,
            ),
            REFUNDED_ALL_ITEMS(
                R.string.sl_empty_state_all_refunded_title,
                R.string.sl_empty_state_all_refunded_subtitle,
                R.drawable.ic_all_refunded,
                Action.ADD_ITEM,
            ),
            REFUNDED_ALL_ITEMS_TOP_UP(
                R.string.sl_empty_state_all_refunded_title,
                R.string.sl_empty_state_all_refunded_subtitle,
                R.drawable.ic_all_refunded,
                Action.ADD_ITEM,
            ),
            REFUNDED_ALL_ITEMS_GET_HELP(
                R.string.sl_empty_state_all_refunded_get_help_title,
                R.string.sl_empty_state_all_refunded_get_help_subtitle,
                R.drawable.ic_all_refunded,
                null,
            ),
            REFUNDED_ALL_ITEMS_WITHOUT_ADD(
                R.string.sl_empty_state_all_refunded_title,
                R.string.sl_empty_state_all_refunded_subtitle_without_add,
                R.drawable.ic_all_refunded,
                null,
            ),
            NO_ITEMS_FOUND(
                R.string.sl_empty_state_done_tab_title,
                R.string.sl_empty_state_done_tab_subtitle,
                R.drawable.ic_done_tab,
                Action.CONTINUE_SHOPPING,
            ),
            NO_ITEMS_FOUND_FOR_CUSTOMER(
                R.string.sl_empty_state_done_tab_for_customer_title,
                R.string.sl_empty_state_done_tab_subtitle,
                R.drawable.ic_done_tab,
                Action.CONTINUE_SHOPPING_FOR_CUSTOMER,
            ),
            NO_RX_ITEMS_FOUND(
                R.string.sl_empty_state_done_tab_title,
                R.string.sl_rx_empty_state_done_tab_subtitle,
                R.drawable.ic_done_tab,
                Action.CONTINUE_SHOPPING,
            ),
            NO_RX_ITEMS_FOUND_FOR_CUSTOMER(
                R.string.sl_empty_state_done_tab_for_customer_title,
                R.string.sl_rx_empty_state_done_tab_subtitle,
                R.drawable.ic_done_tab,
                Action.CONTINUE_SHOPPING_FOR_CUSTOMER,
            ),
            ALL_RX_DONE(
                R.string.sl_empty_state_all_done_title,
                R.string.sl_rx_empty_state_all_done_subtitle,
                R.drawable.ic_all_done,
                null,
            ),
            ALL_RX_DONE_FILTER_SELECTED(
                R.string.sl_empty_state_all_done_for_customer_title,
                R.string.sl_rx_empty_state_all_done_subtitle,
                R.drawable.ic_done_for_customer,
                null,
            ),
            DONE_RX_PICKING_FOR_A_CUSTOMER(
                R.string.sl_empty_state_all_done_for_customer_title,
                R.string.sl_rx_empty_state_all_done_subtitle,
                R.drawable.ic_done_for_customer,
                Action.VIEW_ALL_ORDERS,
            ),
        }
    }
}
