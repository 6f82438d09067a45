/*
 * Describes a preference picker sheet: optional view, its options, the customer's chosen
 * preference if any, a multiple-choice flag and an analytics event name.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PreferencePickerSheet(
    val view: PreferencePickerSheetView?,
    val preferenceOptions: List<ItemAttributePreferenceOption>,
    val customerSelectedPreference: ItemAttributePreference?,
    val isMultipleChoiceEnabled: Boolean,
    val analyticsEventName: String
) : Parcelable
