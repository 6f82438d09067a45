/*
 * Holds one week's earnings as read from JSON and lets Android pass it between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the five fields in the same
 * order, because a Parcel is read back sequentially.
 */
package com.instacart.shopper.earnings.endpoint.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class ISWeeklyEarning(
  @Json(name = "amount_currency") val amountCurrency: String = "",
  @Json(name = "amount_cents") val amountCents: Int = 0,
  @Json(name = "start_date") val startDate: Date = Date(),
  @Json(name = "end_date") val endDate: Date = startDate,
  @Json(name = "amount") val amount: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(amountCurrency)
    dest.writeInt(amountCents)
    // Dates go through Java serialization and are cast back to Date when read.
    dest.writeSerializable(startDate)
    dest.writeSerializable(endDate)
    dest.writeString(amount)
  }

  public class Creator : Parcelable.Creator<ISWeeklyEarning> {
    override fun createFromParcel(source: Parcel): ISWeeklyEarning {
        return ISWeeklyEarning(source.readString()!!,
                source.readInt(),
                source.readSerializable() as Date,
                source.readSerializable() as Date,
                source.readString())
    }

    override fun newArray(size: Int): Array<ISWeeklyEarning?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ISWeeklyEarning> = ISWeeklyEarning.Creator()
  }

}
