/*
 * Holds one unit's configuration: an id, a pick time, a status of any shape and a list of nested
 * component configurations. Each is optional and null by default, and the class is Serializable
 * like its nested type.
 */
package com.instacart.shopper.data.orderitem.configurable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISUnitConfiguration(
    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "picked_at")
    val pickedAt: Date? = null,

    @Json(name = "status")
    val status: Any? = null,

    @Json(name = "component_configurations")
    val componentConfigurations: List<ISComponentConfiguration>? = null
) : Serializable
