/*
 * Holds a badge's text and optional IDSColor for a picking item row, storable as JSON and Parcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PickingItemRowBadgePresentation(
  val label: String,
  val color: IDSColor?
): Parcelable
