/*
 * Fetches a warehouse's return codes from the checkout code API and reshapes the reply into
 * ReturnsCodeData. The call runs on the injected dispatcher, so callers can suspend from any
 * context. The warehouse name and PIN appear once on the reply and are copied into every per-order
 * entry.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.returns.code.details.OrderItemDetails
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsImmutable
import instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeServiceApi
import instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReturnCodesServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: CheckoutCodeServiceApi,
) {

    /**
     * Example: a reply with three return codes yields three entries, all sharing the reply's
     * warehouse_name and marqeta_pin.
     */
    suspend fun getReturnCodes(warehouseId: Long): ReturnsCodeData = withContext(ioDispatcher) {
        serviceApi.SendReturnCodesToShopper(
            SendReturnCodesToShopperRequest(warehouseId)
        ).run {
            ReturnsCodeData(
                warehouseName = warehouse_name,
                returnsCodeDetails = ArrayList(return_codes.map {
                    ReturnsCodeDetailsImmutable(
                        orderDeliveryId = it.order_delivery_id,
                        deliveryTime = it.delivery_time,
                        warehouseName = warehouse_name,
                        returnQrCode = it.return_qr_code,
                        debitCardPin = marqeta_pin,
                        items = it.order_items.map { OrderItemDetails(
                            id = it.id,
                            imageUrl = it.item_image_url,
                            quantity = it.item_count
                        ) }
                    )
                })
            )
        }
    }
}
