/*
 * Groups three optional sub-flows of one item change step, makes them Parcelable and compares
 * steps by value over all three. Each sub-flow goes into the parcel as an int presence marker, 0
 * for null and 1 otherwise, followed by the sub-flow's own data when it is present. Creator reads
 * the markers and sub-flows back in the same fixed order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderItemChangeFlowStep(
  val removeItemFlow: RemoveItemFromCartFlow?,
  val replacementRecommendationsFlow: ReplacementRecommendationsFlow?,
  val selectReplacementOptionsFlow: SelectReplacementOptionsFlow?
) : FlowStep(), Parcelable{
  override fun toString(): String {
    return "OrderItemChangeFlowStep(removeItemFlow=$removeItemFlow, replacementRecommendationsFlow=$replacementRecommendationsFlow, selectReplacementOptionsFlow=$selectReplacementOptionsFlow)"
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is OrderItemChangeFlowStep) {
      return false
    }
    if (removeItemFlow != o.removeItemFlow) {
      return false
    }
    if (replacementRecommendationsFlow != o.replacementRecommendationsFlow) {
      return false
    }
    if (selectReplacementOptionsFlow != o.selectReplacementOptionsFlow) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Combines the three hashes with a multiplier of 31 and counts null as 0. For example, if only
    // removeItemFlow is set and it hashes to 2, the result is 2 × 31 × 31 = 1922.
    var result = removeItemFlow?.hashCode() ?: 0
    result = 31 * result + (replacementRecommendationsFlow?.hashCode() ?: 0)
    result = 31 * result + (selectReplacementOptionsFlow?.hashCode() ?: 0)
    return result
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The parcel carries no field names, so the order removeItemFlow,
    // replacementRecommendationsFlow, selectReplacementOptionsFlow must match the order in
    // createFromParcel.
    if(removeItemFlow == null){
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      removeItemFlow.writeToParcel(parcel, flags)
    }

    if(replacementRecommendationsFlow == null){
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      replacementRecommendationsFlow.writeToParcel(parcel, flags)
    }

    if(selectReplacementOptionsFlow == null){
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      selectReplacementOptionsFlow.writeToParcel(parcel, flags)
    }
  }

  class Creator : Parcelable.Creator<OrderItemChangeFlowStep> {
    override fun createFromParcel(parcel: Parcel): OrderItemChangeFlowStep {
      // Named arguments are evaluated in the order they are written, so the three marker reads
      // happen in the same order the markers were written.
      return OrderItemChangeFlowStep(
        removeItemFlow = if(parcel.readInt() == 0) {
          null
        } else {
          RemoveItemFromCartFlow.CREATOR.createFromParcel(parcel)
        },
        replacementRecommendationsFlow = if(parcel.readInt() == 0) {
          null
        } else {
          // This sub-flow's creator is looked up through parcelableCreator, while the other two
          // sub-flows use their CREATOR fields directly.
          parcelableCreator<ReplacementRecommendationsFlow>().createFromParcel(parcel)
        },
        selectReplacementOptionsFlow = if(parcel.readInt() == 0) {
          null
        } else {
          SelectReplacementOptionsFlow.CREATOR.createFromParcel(parcel)
        })
    }

    override fun newArray(size: Int): Array<OrderItemChangeFlowStep?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderItemChangeFlowStep> = Creator()
  }
}
