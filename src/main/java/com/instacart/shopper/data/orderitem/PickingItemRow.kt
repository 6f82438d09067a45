/*
 * Pairs an ISItem with the PickingItemRowView describing how it is shown, storable as JSON and
 * Parcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PickingItemRow(
    val item: ISItem,
    val view: PickingItemRowView
  ) : Parcelable
