/*
 * Describes how one preference option is displayed: optional title, subtitle, image URL and
 * callout, all nullable, Parcelable and Moshi-serialized.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemAttributePreferenceOptionView(
    val title: IDSTextEntity?,
    val subtitle: IDSTextEntity?,
    val imageUrl: String?,
    val callout: ItemAttributePreferenceCallout?
) : Parcelable
