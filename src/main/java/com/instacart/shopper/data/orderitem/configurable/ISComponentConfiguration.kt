/*
 * Describes one option chosen for a component: its id, a status of any JSON shape, option and item
 * names and an item price. Every field is nullable and defaults to null, so partial JSON still
 * builds an object.
 */
package com.instacart.shopper.data.orderitem.configurable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISComponentConfiguration(
    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "status")
    val status: Any? = null,

    @Json(name = "config_option_name")
    val configOptionName: String? = null,

    @Json(name = "config_option_item_name")
    val configOptionItemName: String? = null,

    @Json(name = "config_option_item_price")
    val configOptionItemPrice: Double? = null
) : Serializable
