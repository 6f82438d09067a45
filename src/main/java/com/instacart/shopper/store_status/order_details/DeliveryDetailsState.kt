/*
 * Immutable UI state for a delivery's details screen; by default it is empty and not loading, with
 * no delivery or details and the cancel button hidden.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.store_status.ISCategorizedDelivery

data class DeliveryDetailsState(
    val title: String = "",
    val isLoading: Boolean = false,
    val delivery: ISCategorizedDelivery? = null,
    val deliveryDetails: ISStoreStatusDeliveryDetailsViewState? = null,
    val manualHandoffInProgress: Boolean = false,
    val cancelOrderButtonState: CancelOrderButtonState = CancelOrderButtonState.NOT_DISPLAYED,
)
