/*
 * Holds what the delivery intro screen renders: loading and error status, raw delivery-list
 * metadata and response, prebuilt UI specs and the active filter. sortedDeliveries joins meta and
 * rpcData into a ranked list.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.organisms.specs.AnnouncementSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.Delivery
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse

data class DeliveryIntroState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val meta: OmegaStateDeliveryList.MetaDeliveryList? = null,
    val rpcData: GetDeliveryListResponse? = null,
    val uiState: UiState = UiState(),
    val selectedFilter: SelectedFilter = SelectedFilter.All
) {
    data class UiState(
        val loadingSpec: LoadingSpec = LoadingSpec(false, null),
        val errorContentSpec: ErrorContentSpec? = null,
        val deliveryIntroBannerSpec: DeliveryIntroBannerSpec? = null,
        val announcementSpecs: List<AnnouncementSpec> = emptyList(),
        val deliveryContent: DeliveryContent? = null,
    )

    // Deliveries ordered by the rank of their progress entry; ids without a matching delivery are skipped.
    val sortedDeliveries: List<Delivery>
        get() {
            /**
             * If either source is still null, as with default construction, the result is an empty
             * list.
             */
            val meta = meta ?: return emptyList()
            val rpcData = rpcData ?: return emptyList()
            return meta.deliveryProgressMap.entries
                .sortedWith { first, second -> compareValues(first.value.rank, second.value.rank) }
                .map { it.key.toLong() }
                .mapNotNull { id -> rpcData.deliveries.firstOrNull { it.order_delivery_id == id } }
        }
}
