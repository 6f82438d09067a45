/*
 * Holds four optional coordinates named for a lower-left and an upper-right corner, each from a
 * snake_case JSON key and null when absent.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TaxonomyArea(
    @Json(name = "lower_left_x")
    val lowerLeftX: Float? = null,
    @Json(name = "lower_left_y")
    val lowerLeftY: Float? = null,
    @Json(name = "upper_right_x")
    val upperRightX: Float? = null,
    @Json(name = "upper_right_y")
    val upperRightY: Float? = null
) : Serializable
