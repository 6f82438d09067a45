/*
 * Pairs a required picking item row with an optional ordered quantity or weight and an optional
 * row type.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReplacementItemRow(
  val itemRow: PickingItemRow,
  val orderedQuantityOrWeight: Double?,
  val replacementItemRowType: ReplacementItemRowType?,
) : Parcelable
