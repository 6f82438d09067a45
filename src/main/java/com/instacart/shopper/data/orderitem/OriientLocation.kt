/*
 * Holds an optional department, taxonomy area and x/y position, each defaulting to null, mapped to
 * JSON keys for Moshi and Java-serializable.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OriientLocation(
    @Json(name = "department")
    val department: String? = null,
    @Json(name = "taxonomy_area")
    val taxonomyArea: TaxonomyArea? = null,
    @Json(name = "x")
    val x: Float? = null,
    @Json(name = "y")
    val y: Float? = null
) : Serializable
