/*
 * Carries a prompt's texts, two optional buttons and an analytics event name. It is an
 * ItemUnavailableFlow that Moshi can parse and Android can parcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RecentlyFoundPrompt(
        val title: String,
        val subtitle: String?,
        val description: String,
        val primaryButton: Button?,
        val secondaryButton: Button?,
        val analyticsEventName: String
) : ItemUnavailableFlow, Parcelable
