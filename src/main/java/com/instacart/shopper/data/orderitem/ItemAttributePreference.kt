/*
 * Wraps one required ItemAttributePreferenceValue in a Parcelable, Moshi-serialized data class.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemAttributePreference(val preferenceValue: ItemAttributePreferenceValue) :
    Parcelable
