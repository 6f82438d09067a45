/*
 * Prompt data implementing ItemUnavailableFlow, serialized by a Moshi-generated adapter and
 * passable between Android components as a Parcelable, with text fields and an analytics event
 * name.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BalanceOnHandPrompt(
    val title: String,
    val subtitle: String,
    val description: String,
    val primaryButton: Button?,
    val secondaryButton: Button?,
    val analyticsEventName: String,
) : ItemUnavailableFlow, Parcelable {

    /**
     * Each button holds only its label, and either button may be null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Button(
        val text: String,
    ) : Parcelable
}
