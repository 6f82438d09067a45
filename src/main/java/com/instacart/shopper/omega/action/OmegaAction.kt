/*
 * Holds one action Name, which is read from JSON through Moshi and passed between Android
 * components as a Parcelable. Each Name constant maps to a snake_case JSON string. A parcel stores
 * only the constant's name, and Creator rebuilds it with valueOf. Renaming a constant therefore
 * breaks reading parcels that were written before the rename.
 */
package com.instacart.shopper.omega.action

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmegaAction(
  @Json(name = "name")
  val name: Name
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes only the enum constant name, which is the one value createFromParcel reads back.
    parcel.writeString(name.name)
  }

  enum class Name {
    @Json(name = "mark_status_in_progress") MarkStatusInProgress,
    @Json(name = "mark_status_completed") MarkStatusCompleted,
    @Json(name = "mark_delivery_status_returning") MarkDeliveryStatusReturning,
    @Json(name = "mark_delivery_status_returned") MarkDeliveryStatusReturned,
    @Json(name = "mark_alcohol_verification_complete") MarkAlcoholVerificationComplete,
    @Json(name = "mark_find_area_completed") MarkFindAreaCompleted,
    @Json(name = "mark_bag_amount_entry_completed") MarkBagAmountEntryCompleted,
    @Json(name = "mark_scan_code_completed") MarkScanCodeCompleted,
    @Json(name = "track_delivery_completed") TrackDeliveryCompleted,
    @DefaultValue(reportType = DefaultValueReportType.THROW_ON_DEBUG) UNKNOWN,
  }

  class Creator : Parcelable.Creator<OmegaAction> {
    override fun createFromParcel(parcel: Parcel): OmegaAction {
      // valueOf throws if the stored name no longer matches a constant.
      return OmegaAction(
        Name.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<OmegaAction?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks up a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OmegaAction> = Creator()
  }
}
