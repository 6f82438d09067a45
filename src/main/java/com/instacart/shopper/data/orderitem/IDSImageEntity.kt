/*
 * Describes an image by an optional icon and an optional URL, both nullable in JSON and in
 * parcels.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IDSImageEntity(
    val icon: IDSIconEntity?,
    val imageUrl: String?,
) : Parcelable
