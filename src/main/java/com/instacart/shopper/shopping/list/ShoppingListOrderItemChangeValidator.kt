package com.instacart.shopper.shopping.list

import android.content.res.Resources
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.data.communication.Communication
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.shopping.list.impl.R
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Validates one batch's item changes and unread customer messages before picking moves on. The
 * batch validation mapper gets one from the factory for each validation, with the latest omega meta.
 */
class ShoppingListOrderItemChangeValidator(
    val resources: Resources,
    val batchId: Long,
    val deliveries: OmegaMetaWithDeliveries,
    val pickingOrderItemRepo: InStorePickingOrderItemRepo,
    val commRepository: CommunicationRepo,
    val roulette: BatchValidationLoggingRouletteImpl
) {
    /**
     * Any fetched item of this step's deliveries that still waits on the shopper's answer to a
     * customer change blocks the move, with the shopper-response dialog.
     */
    inner class FetchOrderItemsAndCheckMapper : Function<List<ISOrderItem>, ISLce<ShoppingListValidationState>> {
        override fun apply(items: List<ISOrderItem>): ISLce<ShoppingListValidationState> {
            val hasPendingResponse = items.any {
                it.orderDeliveryId in deliveries.orderDeliveryIds && it.isPendingShopperResponse()
            }
            return ISLce.Content(
                if (hasPendingResponse) {
                    ShoppingListValidationState(
                        errorDialogTitle = resources.getString(R.string.is_batchPicking_shopperResponse_error_dialogTitle),
                        errorDialogDescription = R.string.is_batchPicking_shopperResponse_error_dialogDesc,
                        errorDialogIcon = R.drawable.is_order_changes,
                    )
                } else {
                    ShoppingListValidationState()
                }
            )
        }
    }

    /**
     * Once the communication is saved locally, follows the unread conversations of this step's
     * deliveries.
     */
    inner class CheckNoUnreadMessageMapper : Function<Communication, ObservableSource<List<Conversation>>> {
        override fun apply(communication: Communication): ObservableSource<List<Conversation>> =
            commRepository.unreadConversationsForOrderDeliveries(deliveries.orderDeliveryIds)
    }

    /**
     * A conversation with unread messages blocks the move, with the unread-message dialog; the
     * unread conversations go with it.
     */
    inner class CheckNoUnreadMessageCounter : Function<List<Conversation>, ISLce<ShoppingListValidationState>> {
        override fun apply(conversations: List<Conversation>): ISLce<ShoppingListValidationState> {
            val unreadChats = conversations.filter { it.unreadCount > 0 }
            return ISLce.Content(
                if (unreadChats.isNotEmpty()) {
                    ShoppingListValidationState(
                        errorDialogTitle = resources.getString(R.string.is_batchPicking_unreadCustmrMsg_error_dialogTitle),
                        errorDialogDescription = R.string.is_batchPicking_unreadCustmrMsg_error_dialogDesc,
                        errorDialogIcon = R.drawable.is_error_unreadmsg,
                        unreadChats = unreadChats,
                    )
                } else {
                    ShoppingListValidationState()
                }
            )
        }
    }

    fun interface Factory {
        fun create(id: Long, deliveries: OmegaMetaWithDeliveries): ShoppingListOrderItemChangeValidator
    }
}
