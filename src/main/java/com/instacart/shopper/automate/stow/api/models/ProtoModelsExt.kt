/*
 * Converts a stowage-session protobuf message into the app's StowageSession model: it copies the
 * id and quantity, builds product details from the optional item, keeps only desired locations
 * that carry a location, and maps every damaged-item entry.
 */
package com.instacart.shopper.automate.stow.api.models

import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.data.wms.stowage.StowageSession
import com.instacart.shopper.rpc.toIntColor

import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession as ProtoStowageSession

fun ProtoStowageSession.toStowageSession(): StowageSession {
    // Desired locations without a location are dropped before mapping, so the !! on location
    // cannot fail; the location code fills both name and code, a missing color becomes -1, and a
    // missing current quantity becomes 0.0.
    return StowageSession(
        sessionId = stowage_session_id,
        quantity = quantity,
        productDetails = item?.run {
            // productDetails is null when item is null; the image uses the primary URL unless it
            // is blank, otherwise the large image URL.
            ProductDetails(
                displayName = display_name,
                displaySize = display_size,
                imageUrl = if (primary_image_url.isNotBlank()) primary_image_url else large_image_url,
            )
        },
        desiredLocations = desired_locations
            .filter { it.location != null }
            .map { desiredLocation ->
                DesiredLocation(
                    location = ProductLocation(
                        name = desiredLocation.location!!.location_code,
                        color = desiredLocation.location?.color_value?.toIntColor() ?: -1,
                        code = desiredLocation.location!!.location_code
                    ),
                    countOnShelf = desiredLocation.current_quantity ?: 0.0
                )
            },
        damagedItems = damaged_items.map { item ->
            DamagedItem(
                damageType = item.damage_type.value,
                comment = item.comment,
                quantity = item.quantity
            )
        }
    )
}
