/*
 * Maps a GetScreenDetailsResponse field by field into CallStoreData. Only one value is not copied
 * as-is: each order item's batch_rank goes through idsTransformer.identifier to become an
 * IdentifierIcons. The optional sections footer_button, order_details and call_store_info_sheet
 * are built through ?.let only when present; when absent they become null in the result. Order
 * items are mapped in response order into a fresh ArrayList, so an empty order_items list gives an
 * empty orderItems list, not null.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse

/**
 * Turns the call-store screen details into the screen's data.
 */
class CallStoreDataTransformer(
    val idsTransformer: IdsTransformerImpl
) {
    /**
     * Keeps the response's texts; the batch rank of each order item becomes its identifier icon.
     */
    fun toCallStoreData(response: GetScreenDetailsResponse): CallStoreData = CallStoreData(
        title = response.title,
        subtitle = response.subtitle,
        footerButton = response.footer_button?.let {
            // delay_seconds is copied straight into delaySeconds with no unit conversion or
            // clamping, so a zero or negative value reaches the screen unchanged.
            CallStoreData.FooterButtonData(title = it.title, delaySeconds = it.delay_seconds)
        },
        callButtonText = response.call_button_text,
        orderDetails = response.order_details?.let { details ->
            CallStoreData.OrderDetailsData(
                title = details.title,
                orderItems = details.order_items.mapTo(ArrayList()) { item ->
                    CallStoreData.OrderItemData(
                        title = item.title,
                        subtitle = item.subtitle,
                        tertiary = item.tertiary,
                        batchRank = idsTransformer.identifier(item.batch_rank)
                    )
                }
            )
        },
        callStoreInfoSheet = response.call_store_info_sheet?.let { sheet ->
            CallStoreData.InformationSheetData(
                imageUrl = sheet.image_url,
                title = sheet.title,
                description = sheet.description,
                buttonLabel = sheet.button_label
            )
        },
    )
}
