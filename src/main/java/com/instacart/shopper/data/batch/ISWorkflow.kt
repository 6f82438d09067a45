/*
 * Records a workflow state and the time it was entered. It moves through JSON via a generated
 * Moshi adapter, through Java serialization and through Android Parcels. The secondary constructor
 * stamps transitionedAt from trueTime.now(). writeToParcel and Creator must stay in step: the Date
 * goes first as a Serializable, then the state as its enum name, and Creator reads them back in
 * that order.
 */
package com.instacart.shopper.data.batch

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISWorkflow constructor(
  @Json(name="transitioned_at") val transitionedAt: Date?,
  @Json(name="state") val state: ISWorkflowState = ISWorkflowState.brand_new
) : Parcelable, Serializable {
  constructor(
    trueTime: TrueTimeIFace,
    state: ISWorkflowState = ISWorkflowState.brand_new
  ) : this(transitionedAt = trueTime.now(), state = state)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeSerializable(transitionedAt)
    // The constant's name is written rather than its ordinal, so reading it back with valueOf does
    // not depend on the order of the enum constants.
    writeString(state.name)
  }

  enum class ISWorkflowState {
    @DefaultValue
    @Json(name="acknowledged")
    acknowledged,
    @Json(name="acknowledged_for_delivery")
    acknowledged_for_delivery,
    @Json(name="acknowledged_for_running")
    acknowledged_for_running,
    @Json(name="at_store")
    at_store,
    @Json(name="bags_check")
    bags_check,
    @Json(name="bags_verified")
    bags_verified,
    @Json(name="brand_new")
    brand_new,
    @Json(name="canceled")
    canceled,
    @Json(name="checkout")
    checkout,
    @Json(name="completed")
    completed,
    @Json(name="delivering")
    delivering,
    @Json(name="delivered")
    delivered,
    @Json(name="pending_reschedule")
    pending_reschedule,
    @Json(name="picking")
    picking,
    @Json(name="receipt_sanity_check")
    receipt_sanity_check,
    @Json(name="runner_awaiting")
    runner_awaiting,
    @Json(name="runner_not_found")
    runner_not_found,
    @Json(name="rx_picking")
    rx_picking,
    @Json(name="rx_checkout")
    rx_checkout,
    @Json(name="returning")
    returning,
    @Json(name="staged")
    staged,
    @Json(name="staged_for_delivery")
    staged_for_delivery,
    @Json(name="waiting_for_delivery")
    waiting_for_delivery,
    @Json(name="inactive")
    inactive
  }

  class Creator : Parcelable.Creator<ISWorkflow> {
    override fun createFromParcel(parcel: Parcel): ISWorkflow {
      val args = parcel.run {
        listOf(
          readSerializable() as Date?,
          ISWorkflowState.valueOf(readString()!!)
        )
      }
      return ISWorkflow(args[0] as Date?, args[1] as ISWorkflowState)
    }

    override fun newArray(size: Int): Array<ISWorkflow?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ISWorkflow> = Creator()
  }
}
