/*
 * Defines the closed set of results the order details flow emits as MviResult subclasses, one per
 * action outcome. Asynchronous outcomes (load, cancel, manual handoff, device assignment) arrive
 * wrapped in ISLce, while the sheet, navigation, device selection and call results carry plain
 * payloads. Because the class is sealed, a when over these results can cover every case without an
 * else branch.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse

sealed class OrderDetailsResult : MviResult() {
    /**
     * A plain class rather than a data class, so any two instances are never equal to each other.
     */
    class BackClickResult : OrderDetailsResult()

    class ShowSheetResult(val sheetDelegate: DeviceAssignmentSheetDelegate) : OrderDetailsResult()
    data class CancelOrderResult(val cancelLce: ISLce<Unit>) : OrderDetailsResult()
    data class EditBagsResult(val navigationData: NavigationData) : OrderDetailsResult()
    data class DismissSheetResult(val sheetType: SheetType) : OrderDetailsResult()
    data class ManualHandoffResult(val batchLce: ISLce<ISBatch>) : OrderDetailsResult()
    data class CallCustomerResult(val orderDelivery: ISOrderDelivery?) : OrderDetailsResult()
    data class SelectDeviceResult(
        val selectedDevice: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device
    ) : OrderDetailsResult()

    data class AssignDeviceResult(
        val assignDeviceResponseLce: ISLce<AssignDeviceResponseDto>,
        val selectedDevice: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device
    ) : OrderDetailsResult()

    data class LoadResult(
        val isRefreshing: Boolean,
        val detailViewResponseLce: ISLce<GetDetailViewResponse>,
        val orderBatchId: Long? = null
    ) : OrderDetailsResult()
}
