/*
 * Retailer settings read from JSON: an optional notify method and a required wait_in_the_car flag.
 * The generated adapter rejects the flag if it is missing or null.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISRetailerLmdConfig(
    @Json(name = "notify_retailer_method") val notifyRetailerMethod: NotifyRetailerMethod?,
    @Json(name = "wait_in_the_car") val shouldWaitInCar: Boolean
): Serializable
