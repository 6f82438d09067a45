/*
 * Pairs an optional icon and optional text in a Parcelable data class that Moshi serializes.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemAttributePreferenceCallout(
    val icon: IDSIconEntity?,
    val text: IDSTextEntity?
) : Parcelable
