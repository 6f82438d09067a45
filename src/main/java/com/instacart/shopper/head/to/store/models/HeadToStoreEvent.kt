package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

/**
 * What the head-to-store screen and its sheets send to the view model.
 */
sealed class HeadToStoreEvent : MviEvent() {
    class LoadScreenEvent : HeadToStoreEvent()

    data class OpenMapAppEvent(val address: String) : HeadToStoreEvent()

    /**
     * A null route opens nothing.
     */
    data class RouteEvent(val route: Route?) : HeadToStoreEvent()

    data class OnBasicOnClickEvent(val onClick: OnClick) : HeadToStoreEvent()

    /**
     * Starts the work; a non-null id starts it at that alternative store location.
     */
    data class StartWorkEvent(val alternativeWarehouseLocationId: Long?) : HeadToStoreEvent()

    data class OnOverviewAddressClickedEvent(val clipboardConfig: ClipboardConfigResolved) : HeadToStoreEvent()

    data class OnComplianceSheetAddressClickedEvent(val clipboardConfig: ClipboardConfigResolved) : HeadToStoreEvent()

    data class OnComplianceSheetAnalyticsEvent(
        val eventState: String,
        val shopperResponse: String?,
    ) : HeadToStoreEvent()

    data class OnItemSummaryRowClickedAnalyticsEvent(
        val batchId: Long,
        val orderDeliveryId: Long,
    ) : HeadToStoreEvent()

    class CancelToastEvent : HeadToStoreEvent()

    class ClearAlertSpecEvent : HeadToStoreEvent()

    class GoBackEvent : HeadToStoreEvent()
}
