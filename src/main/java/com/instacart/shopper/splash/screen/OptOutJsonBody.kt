/*
 * Moshi request body holding one boolean, written under the JSON key opted_out.
 */
package com.instacart.shopper.splash.screen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptOutJsonBody(@Json(name = "opted_out") val optedOut: Boolean)
