/*
 * Holds one identity verification report: a required report id and vendor, optional vendor data,
 * and five optional texts for the consent and take-photo pages, mapped from the snake_case JSON
 * keys. The parcel layout is the long id, an int presence flag followed by VendorData's own parcel
 * form when it is present, the Vendor constant's name, and then the five strings. Creator reads
 * the fields back in exactly that order, so any change to one side must be made to the other.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * reportId and vendor have no defaults, so every construction must supply them.
 */
@JsonClass(generateAdapter = true)
data class IdentityVerificationData(
  @Json(name = "identity_verification_report_id")
  val reportId: Long,
  @Json(name = "vendor_data")
  val vendorData: VendorData? = null,
  @Json(name = "vendor")
  val vendor: Vendor,
  @Json(name = "message")
  val message: String? = null,
  @Json(name = "consent_page_disclaimer")
  val consentPageDisclaimer: String? = null,
  @Json(name = "consent_page_checkbox")
  val consentPageCheckbox: String? = null,
  @Json(name = "take_photo_page_message")
  val takePhotoPageMessage: String? = null,
  @Json(name = "take_photo_page_disclaimer")
  val takePhotoPageDisclaimer: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(reportId)
    // The flag, 0 for absent and 1 for present, tells Creator whether to read a VendorData at all;
    // without it the reader could not tell null from data.
    if (vendorData == null) dest.writeInt(0) else {
      dest.writeInt(1)
      vendorData.writeToParcel(dest, flags)
    }
    // The enum is stored by its constant name, so renaming a Vendor constant breaks reading that
    // name back with valueOf.
    dest.writeString(vendor.name)
    dest.writeString(message)
    dest.writeString(consentPageDisclaimer)
    dest.writeString(consentPageCheckbox)
    dest.writeString(takePhotoPageMessage)
    dest.writeString(takePhotoPageDisclaimer)
  }

  class Creator : Parcelable.Creator<IdentityVerificationData> {
    override fun createFromParcel(source: Parcel): com.telvaren.onboarding.model.IdentityVerificationData {
      // Reads the id, then the presence flag, which decides whether VendorData.CREATOR consumes
      // its fields. Next comes the vendor name, which valueOf must match exactly or it throws, and
      // last the five strings in write order.
      return com.telvaren.onboarding.model.IdentityVerificationData(source.readLong(),
          if (source.readInt() == 0) null else
          com.telvaren.onboarding.model.VendorData.CREATOR.createFromParcel(source),
          com.telvaren.onboarding.model.Vendor.valueOf(source.readString()!!),
          source.readString(), source.readString(), source.readString(), source.readString(),
          source.readString())
    }

    override fun newArray(size: Int): Array<com.telvaren.onboarding.model.IdentityVerificationData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    @JvmField final val CREATOR: Parcelable.Creator<IdentityVerificationData> = Creator()
  }
}
