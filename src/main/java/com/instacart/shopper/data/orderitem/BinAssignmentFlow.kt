/*
 * Wraps the ordered list of bin-assignment steps read from the steps key. It parcels that list as
 * a count followed by each step, written by the step's own writeToParcel. The Creator replays the
 * steps through BinAssignmentFlowStep.CREATOR.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BinAssignmentFlow(
  @Json(name = "steps") val steps: List<BinAssignmentFlowStep>
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The step count is written first so the creator knows how many steps to read back.
    dest.writeInt(steps.size)
    steps.forEach { it.writeToParcel(dest, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<BinAssignmentFlow> {
    override fun createFromParcel(parcel: Parcel): BinAssignmentFlow {
      val size = parcel.readInt()
      // Sized from the count read first. For two steps the parcel holds 2, then step one's fields,
      // then step two's, and the loop reads exactly two.
      val list = ArrayList<BinAssignmentFlowStep>(size)
      for (i in 0 until size) {
        list.add(BinAssignmentFlowStep.CREATOR.createFromParcel(parcel))
      }
      return BinAssignmentFlow(list)
    }

    override fun newArray(size: Int): Array<BinAssignmentFlow?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BinAssignmentFlow> = Creator()
  }
}
