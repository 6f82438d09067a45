/*
 * Carries the shift leads list and the picker from the JSON keys shift_leads and picker; both
 * default to null.
 */
package com.instacart.shopper.delivery

import com.instacart.shopper.data.driver.ISDriver
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryShoppersContainer(@Json(name = "shift_leads") val shiftLeads: List<ISDriver>? = null,
                                     @Json(name = "picker") val picker: ISDriver? = null)
