/*
 * Enumerates header info icons; Moshi maps the JSON value add_on_item to ADD_ON_ITEM.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json

enum class HeaderInfoIconType {
    @Json(name = "add_on_item")
    ADD_ON_ITEM
}
