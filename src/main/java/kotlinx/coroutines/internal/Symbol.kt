/*
 * Turns a screen-details response into a CallStoreData value and, when classId is 0, renders a
 * bracketed label. apply casts its input to GetScreenDetailsResponse and symbol to
 * LoadCallStoreDataImpl. It then builds the footer, order-details and info-sheet parts, leaving
 * each null when the matching response field is null. Last, it passes those parts and the plain
 * text fields to the CallStoreData constructor. As an RxJava Function, an instance can be handed
 * to a map step.
 */
package kotlinx.coroutines.internal

import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreData
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreDataTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.LoadCallStoreDataImpl
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.FooterButton
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.OrderDetails
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.OrderItem
import instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet
import io.reactivex.rxjava3.functions.Function

class Symbol(@JvmField val symbol: Any?, @JvmField val classId: Int) : Function<Any, Any> {

    // Maps a screen details response to the call-store screen data
    override fun apply(value: Any): Any {
        val response = value as GetScreenDetailsResponse
        // symbol must hold a LoadCallStoreDataImpl here, or this cast throws ClassCastException.
        val transformer: CallStoreDataTransformer = (symbol as LoadCallStoreDataImpl).transformer
        val title = response.title
        val subtitle = response.subtitle
        val footerButton: FooterButton? = response.footer_button
        val footerButtonData = if (footerButton != null) {
            CallStoreData.FooterButtonData(footerButton.title, footerButton.delay_seconds)
        } else {
            null
        }
        val callButtonText = response.call_button_text
        val orderDetails: OrderDetails? = response.order_details
        val orderDetailsData = if (orderDetails != null) {
            val orderTitle = orderDetails.title
            // Items keep their response order, and each one's icons come from its batch_rank.
            val items = orderDetails.order_items.map { item: OrderItem ->
                val icons = transformer.idsTransformer.identifier(item.batch_rank)
                CallStoreData.OrderItemData(item.title, item.subtitle, item.tertiary, icons)
            }
            // The mapped items are copied into a new ArrayList before being stored.
            CallStoreData.OrderDetailsData(orderTitle, ArrayList(items))
        } else {
            null
        }
        val infoSheet: IDSInformationSheet? = response.call_store_info_sheet
        val infoSheetData = if (infoSheet != null) {
            CallStoreData.InformationSheetData(
                infoSheet.image_url,
                infoSheet.title,
                infoSheet.description,
                infoSheet.button_label
            )
        } else {
            null
        }
        return CallStoreData(title, subtitle, footerButtonData, callButtonText, orderDetailsData, infoSheetData)
    }

    override fun toString(): String {
        return when(classId) {
            // For example, symbol "DONE" gives "<DONE>" and a null symbol gives "<null>"; any
            // other classId uses Object's default.
            0 -> "<${symbol as String?}>"
            else -> super.toString()
        }
    }
}
