/*
 * Holds a required preference value with an optional view in a Parcelable, Moshi-serialized data
 * class.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemAttributePreferenceOption(
    val preferenceValue: ItemAttributePreferenceValue,
    val view: ItemAttributePreferenceOptionView?
) : Parcelable
