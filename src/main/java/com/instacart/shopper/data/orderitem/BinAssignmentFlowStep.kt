/*
 * Models one step of a bin-assignment flow that may carry a scan_bin part, an enter_cart_position
 * part, both or neither. Its parcel form writes each part in turn as an int flag, 0 for null and 1
 * for present, followed by that part's own parcel data when present. The Creator reads the flags
 * and data in the same order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BinAssignmentFlowStep(
  @Json(name = "scan_bin") val scanBin: ScanBin?,
  @Json(name = "enter_cart_position") val enterCartPosition: EnterCartPosition?
) : FlowStep(), Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (scanBin == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      scanBin.writeToParcel(dest, flags)
    }
    if (enterCartPosition == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      enterCartPosition.writeToParcel(dest, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<BinAssignmentFlowStep> {
    override fun createFromParcel(parcel: Parcel): BinAssignmentFlowStep {
      // Constructor arguments are evaluated left to right, so the scanBin flag and data are read
      // before the enterCartPosition flag. For a step with only enterCartPosition the parcel reads
      // 0, then 1, then that part's data.
      return BinAssignmentFlowStep(
        if (parcel.readInt() == 0) null else parcelableCreator<ScanBin>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<EnterCartPosition>().createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<BinAssignmentFlowStep?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BinAssignmentFlowStep> = Creator()
  }
}
