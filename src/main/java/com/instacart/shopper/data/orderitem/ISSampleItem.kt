/*
 * Holds a sample item with its ordered quantity, picked quantity and a status of found or
 * not_found. Every field has a default, so status starts as not_found and qtyPicked starts at 0.0.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISSampleItem constructor(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "item") val item: ISItem = ISItem(),
    @Json(name = "qty") val qty: Double = 0.0,
    @Json(name = "ordered_units") val orderedUnits: Double= 0.0,
    @ZeroIfNull @Json(name = "qty_picked") var qtyPicked: Double = 0.0,
    @Json(name = "status") var status: String = STATUS_NOT_FOUND,
) : Serializable {
    companion object {
        const val STATUS_FOUND = "found"
        const val STATUS_NOT_FOUND = "not_found"
    }

    /**
     * qty is stored whatever the value of found, so update(false, 2.0) leaves qtyPicked at 2.0
     * with status not_found.
     */
    fun update(found: Boolean, qty: Double) {
        this.qtyPicked = qty
        this.status = if (found) STATUS_FOUND else STATUS_NOT_FOUND
    }
}
