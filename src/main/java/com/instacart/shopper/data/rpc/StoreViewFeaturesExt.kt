/*
 * Converts a shelf image message into the app's ShelfImageData, copying its size and each product
 * bounding box.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.ProductBoundingBox
import com.instacart.shopper.data.orderitem.ShelfImageData
import com.instacart.shopper.rpc.ValidationScope

fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfImageData.toMobileType(): ShelfImageData {
    val scope = ValidationScope("shelf_photos", "ShelfImageData")
    // A missing or blank URL is logged under the shelf_photos scope and then becomes an empty
    // string, so conversion does not fail.
    scope.logIfNullOrBlank(image_url, "image_url")
    return ShelfImageData(
        url = image_url.orEmpty(),
        width = image_width,
        height = image_height,
        productBoundingBoxes = product_bounding_boxes.map { ProductBoundingBox(it.x, it.y, it.width, it.height) }
    )
}
