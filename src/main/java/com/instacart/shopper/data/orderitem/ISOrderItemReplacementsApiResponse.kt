/*
 * Holds three lists of ISItem replacement candidates and a success flag, each defaulting to empty
 * or false when the JSON leaves it out. @JsonClass pairs the class with a generated Moshi adapter.
 * writeToParcel writes each list as a count followed by its items and writes the flag as an int.
 * Creator reads the values back in exactly that order, so the two methods must change together.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISOrderItemReplacementsApiResponse(
  @Json(name = "customer_selected_replacements") val customerSelectedReplacements: List<ISItem> = emptyList(),
  @Json(name = "high_confidence_replacements") val highConfidenceReplacements: List<ISItem> = emptyList(),
  @Json(name = "low_confidence_replacements") val lowConfidenceReplacements: List<ISItem> = emptyList(),
  @Json(name = "replacements_created_successfully") val replacementsCreatedSuccessfully: Boolean = false,
) : Serializable, Parcelable {

  override fun describeContents() = 0

  /**
   * Example: two customer-selected items and no others write 2, item, item, 0, 0, then 1 or 0 for
   * the flag.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(customerSelectedReplacements.size)
    customerSelectedReplacements.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(highConfidenceReplacements.size)
    highConfidenceReplacements.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(lowConfidenceReplacements.size)
    lowConfidenceReplacements.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(if (replacementsCreatedSuccessfully) 1 else 0)
  }

  class Creator : Parcelable.Creator<ISOrderItemReplacementsApiResponse> {
    override fun createFromParcel(source: Parcel): ISOrderItemReplacementsApiResponse {
      // MutableList runs its initializer once per counted slot, so each call consumes exactly one
      // parceled item before the next count is read.
      val customerSelectedReplacements = MutableList(source.readInt()) { ISItem.CREATOR.createFromParcel(source) }
      val highConfidenceReplacements = MutableList(source.readInt()) { ISItem.CREATOR.createFromParcel(source) }
      val lowConfidenceReplacements = MutableList(source.readInt()) { ISItem.CREATOR.createFromParcel(source) }
      val replacementsCreatedSuccessfully = source.readInt() != 0
      return ISOrderItemReplacementsApiResponse(
        customerSelectedReplacements,
        highConfidenceReplacements,
        lowConfidenceReplacements,
        replacementsCreatedSuccessfully
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<ISOrderItemReplacementsApiResponse?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ISOrderItemReplacementsApiResponse> = Creator()
  }
}
