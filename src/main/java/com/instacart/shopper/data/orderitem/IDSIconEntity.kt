/*
 * Holds an icon plus an optional tint colour and is parcelable and readable from JSON; icon is
 * required, and tintColor may be null or absent.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IDSIconEntity(
    val icon: IDSIcons,
    val tintColor: IDSColor?,
) : Parcelable
