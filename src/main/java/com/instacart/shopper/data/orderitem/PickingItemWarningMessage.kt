/*
 * Parcelable warning shown for a picking item, with required text and background color and an
 * optional icon, mapped to JSON.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PickingItemWarningMessage(
    val text: String,
    val icon: IDSIconEntity?,
    val backgroundColor: IDSColor
) : Parcelable
