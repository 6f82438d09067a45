/*
 * Holds the texts of a balance-on-hand prompt: required title, subtitle and description, and
 * optional primary and secondary button labels; serializable and parcelable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ISBalanceOnHandPrompt(
    val title: String,
    val subtitle: String,
    val description: String,
    val primaryButtonText: String?,
    val secondaryButtonText: String?
) : Serializable, Parcelable
