/*
 * Holds a required title, description and analytics event name that can be read from JSON and
 * passed in a Parcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ComplianceLoadingContent(
    val title: String,
    val description: String,
    val analyticsEventName: String
) : Parcelable
