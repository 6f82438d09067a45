/*
 * Holds a region id and name, each with a default, and can be Java-serialized.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISRegion(@Json(name = "id") val id: Long = 0,
                    @Json(name = "name") val name: String = "") : Serializable
