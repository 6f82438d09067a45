/*
 * Holds one damaged-item record: an integer damage type, an optional comment and a quantity, with
 * value equality and hashing written by hand over all three fields.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DamagedItem(
    val damageType: Int,
    val comment: String?,
    val quantity: Double
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DamagedItem) return false
        if (damageType != other.damageType) return false
        // compareTo orders doubles totally, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with the bit-based hashCode.
        if (quantity.compareTo(other.quantity) != 0) return false
        return comment == other.comment
    }

    override fun hashCode(): Int {
        var result = damageType.hashCode()
        result = result * 31 + quantity.hashCode()
        return result * 31 + (comment?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "DamagedItem(damageType=$damageType, quantity=$quantity, comment=$comment)"
}
