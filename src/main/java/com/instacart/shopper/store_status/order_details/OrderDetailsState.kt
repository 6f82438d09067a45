/*
 * Holds the order details screen state immutably; defaults describe a first load: loading, not
 * refreshing, no sheet delegate and swipe refresh left unset as null.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class OrderDetailsState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val navigationData: NavigationData = NavigationData(),
    val orderDetailsScreenDetails: OrderDetailsScreenDetails = OrderDetailsScreenDetails(),
    val sheetDelegate: SheetDelegate? = null,
    val isSwipeRefreshEnabled: Boolean? = null,
)
