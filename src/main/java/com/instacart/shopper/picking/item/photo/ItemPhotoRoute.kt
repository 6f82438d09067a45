/*
 * Describes the item-photo navigation destination, named item_photo, and splits its arguments in
 * two. The ids, verification flag, file path and photo type become string query pairs. The item,
 * flow type and flow source go into a map of Parcelable params.
 */
package com.instacart.shopper.picking.item.photo

import android.os.Parcelable
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi

data class ItemPhotoRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long?,
    val enableProductVerification: Boolean = false,
    val filePath: String? = null,
    val item: ISItem? = null,
    val photoType: SendPickingImageWorkerApi.PhotoType?,
    val flowType: FlowType? = null,
    val flowSource: FlowSource? = null,
) : Route.PickingRoute("item_photo", itemPhotoQueries(batchId, deliveryId, orderItemId, enableProductVerification, filePath, photoType),
    itemPhotoParams(item, flowType, flowSource))

// Optional entries are only added when present.
private fun itemPhotoQueries(
    batchId: Long,
    deliveryId: Long,
    orderItemId: Long?,
    enableProductVerification: Boolean,
    filePath: String?,
    photoType: SendPickingImageWorkerApi.PhotoType?
): List<Pair<String, String>> {
    return mutableListOf<Pair<String, String>>().apply {
        add(Pair("batch_id", "$batchId"))
        add(Pair("order_delivery_id", "$deliveryId"))
        // A null orderItemId is still added, as the text "null", because the string template
        // stringifies it.
        add(Pair("order_item_id", "$orderItemId"))
        // Uses the same name as the @Named qualifier that ItemPhotoTransformer injects.
        add(Pair("isFromProductVerifyIntro", "$enableProductVerification", ))
        if(filePath != null) 
            add( Pair("filePath", filePath))
        if(photoType != null)
            // The query carries the photo type's key string, not the enum value itself.
            add( Pair("photoType", photoType.key))
    }
}

private fun itemPhotoParams(
    item: ISItem?,
    flowType: FlowType?,
    flowSource: FlowSource?
): Map<String, Parcelable> {
    // The map's values are non-null Parcelable, so absent values are left out rather than stored.
    return mutableMapOf<String, Parcelable>().apply {
        if(item != null) put("item", item)
        if(flowType != null) put("flow_type", flowType)
        if(flowSource != null) put("flow_source", flowSource)
    }
}
