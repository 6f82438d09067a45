/*
 * Holds the ordered list of item change steps and passes it between Android components as a
 * Parcelable, with equality and hashing delegated to the list. writeToParcel writes the step count
 * first and then each step's own data. Creator reads that count and rebuilds the same number of
 * steps through the step type's CREATOR, so both sides must keep the same order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderItemChangeFlow(
  val itemChangeSteps: List<OrderItemChangeFlowStep>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is OrderItemChangeFlow) {
      return false
    }
    if (itemChangeSteps != o.itemChangeSteps) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return itemChangeSteps.hashCode()
  }

  override fun toString(): String {
    return "OrderItemChangeFlow(itemChangeSteps=$itemChangeSteps)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The list is written as its size followed by each step.
    parcel.writeInt(itemChangeSteps.size)
    for (step in itemChangeSteps) {
      step.writeToParcel(parcel, flags)
    }
  }

  class Creator : Parcelable.Creator<OrderItemChangeFlow> {
    override fun createFromParcel(parcel: Parcel): OrderItemChangeFlow {
      val size = parcel.readInt()
      val list = ArrayList<OrderItemChangeFlowStep>(size)
      var i = 0
      // Each pass reads one step's data from the parcel, in the order writeToParcel wrote them.
      while (i != size) {
        list.add(OrderItemChangeFlowStep.CREATOR.createFromParcel(parcel))
        i++
      }
      return OrderItemChangeFlow(list)
    }

    override fun newArray(size: Int): Array<OrderItemChangeFlow?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderItemChangeFlow> = Creator()
  }
}
