/*
 * Holds three optional footer messages for a preference picker; any may be null, and the value is
 * parcelable and JSON-readable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PreferencePickerFooterText(
    val foundPreferredOptionMessage: IDSTextEntity?,
    val didNotFindPreferredOptionMessage: IDSTextEntity?,
    val foundMixedPreferredOptionsMessage: IDSTextEntity?
) : Parcelable
