/*
 * Holds an optional quantity and weight, both defaulting to null; it is parcelable and
 * JSON-adaptable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PickingAmount(
    val quantity: Double? = null,
    val weight: Double? = null
) : Parcelable
