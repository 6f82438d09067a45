/*
 * Carries the text, image, badges and flags that a picking item row is drawn from; only batchRank
 * may be null, and both JSON and Parcel forms are supported.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PickingItemRowView(
    val title: String,
    val imageUrl: String,
    val label: String,
    val pickToLightEnabled: Boolean,
    val emphasizedWords: List<String>,
    val badges: List<PickingItemRowBadgePresentation>,
    val batchRank: IDSIdentifier?
) : Parcelable
