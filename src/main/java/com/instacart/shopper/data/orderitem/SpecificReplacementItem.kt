/*
 * Bundles an optional PickingItemRow, an optional PickingAmount and an optional list of
 * HydraValidationRule, parsed by a generated Moshi adapter and parcelled by hand. PickingItemRow
 * and PickingAmount are rebuilt through parcelize's parcelableCreator, while rules use
 * HydraValidationRule.CREATOR directly.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecificReplacementItem(
    val itemRow: PickingItemRow?,
    val amountToPick: PickingAmount?,
    val validationRules: List<HydraValidationRule>?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable field is preceded by an int marker, 0 for null and 1 for present, and
    // createFromParcel reads the markers in the same order.
    if (itemRow == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      itemRow.writeToParcel(dest, flags)
    }
    if (amountToPick == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      amountToPick.writeToParcel(dest, flags)
    }
    if (validationRules == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The list is written as its size followed by each rule. An empty list therefore becomes
      // marker 1 and size 0, and reads back as an empty list rather than null.
      dest.writeInt(validationRules.size)
      for (validationRule in validationRules) {
        validationRule.writeToParcel(dest, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SpecificReplacementItem> = object : Parcelable.Creator<SpecificReplacementItem> {
      override fun createFromParcel(source: Parcel): SpecificReplacementItem {
        return SpecificReplacementItem(
            if (source.readInt() == 0) null else parcelableCreator<PickingItemRow>().createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<PickingAmount>().createFromParcel(source),
            if (source.readInt() == 0) null else {
              val size = source.readInt()
              // repeat consumes exactly the written count of rules, keeping any later parcel data
              // aligned.
              ArrayList<HydraValidationRule>(size).apply {
                repeat(size) {
                  add(HydraValidationRule.CREATOR.createFromParcel(source))
                }
              }
            })
      }

      override fun newArray(size: Int): Array<SpecificReplacementItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
