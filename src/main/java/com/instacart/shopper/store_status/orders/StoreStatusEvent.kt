/*
 * Lists the MVI events of the store-status orders screen: loading, paging, going back, switching
 * tabs and opening one delivery.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsViewState

sealed class StoreStatusEvent : MviEvent() {
    /**
     * refresh defaults to false when omitted.
     */
    data class LoadEvent(val refresh: Boolean = false) : StoreStatusEvent()
    class LoadMoreEvent : StoreStatusEvent()
    class BackClickEvent : StoreStatusEvent()
    data class TabSelectEvent(val position: Int) : StoreStatusEvent()
    data class SelectDeliveryEvent(val delivery: ISStoreStatusDeliveryDetailsViewState) :
        StoreStatusEvent()
}
