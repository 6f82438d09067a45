/*
 * Holds a delivery identification record in which every field is optional. It is decoded through a
 * generated Moshi adapter and passed between components as a Parcelable or Serializable. Derived
 * properties expose the age in whole years, the country's iso2Code, and the two dates formatted by
 * toStringServerFormatDateOnly. writeToParcel and CREATOR share a fixed field order in which the
 * nullable enums and the nullable Boolean are each preceded by an int presence flag.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import com.instacart.shopper.ext.toStringServerFormatDateOnly
import android.os.Parcelable
import com.instacart.shopper.data.scan.IdentificationType
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderDeliveryIdentification(
  val idNumber: String? = null,
  val country: Country? = null,
  val state: String? = null,
  val name: String? = null,
  val idType: IdentificationType? = null,
  val dateOfExpiration: Date? = null,
  val dateOfBirth: Date? = null,

  val patientRelationship: String? = null,
  val consultation: Boolean? = null
) : Parcelable, Serializable {

  /**
   * False for a null, empty or whitespace-only number.
   */
  fun isIdNumberValid() = !idNumber.isNullOrBlank()

  /**
   * Computed once on first access and then cached, so "today" is fixed at that moment. The result
   * is the number of whole years between the birth date, taken in the system time zone, and today.
   * For example, a birth date one day short of 24 years ago gives 23. Null when there is no date
   * of birth.
   */
  val age: Int? by lazy {
    val now = LocalDate.now()
    val birthDate = dateOfBirth?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()

    birthDate?.let { Period.between(it, now) }?.years
  }

  val countryString: String?
    get() = country?.iso2Code

  val dateOfExpirationString: String?
    get() = dateOfExpiration?.let { it.toStringServerFormatDateOnly() }

  val dateOfBirthString: String?
    get() = dateOfBirth?.let { it.toStringServerFormatDateOnly() }

  companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<OrderDeliveryIdentification> {
          // Reads the fields in writeToParcel's order. A 0 flag means null; otherwise the enum is
          // restored from its name, and enumValueOf throws if that name is not one of the enum's
          // constants.
          override fun createFromParcel(parcel: Parcel): OrderDeliveryIdentification? {
              return OrderDeliveryIdentification(
                  idNumber = parcel.readString(),
                  country = if (parcel.readInt() == 0) null
                      else enumValueOf<Country>(parcel.readString()!!),
                  state = parcel.readString(),
                  name = parcel.readString(),
                  idType = if (parcel.readInt() == 0) null
                      else enumValueOf<IdentificationType>(parcel.readString()!!),
                  dateOfExpiration = parcel.readSerializable() as Date?,
                  dateOfBirth = parcel.readSerializable() as Date?,
                  patientRelationship = parcel.readString(),
                  consultation = if (parcel.readInt() == 0) null
                      else parcel.readInt() != 0

              )
          }

          override fun newArray(size: Int): Array<OrderDeliveryIdentification?> {
              return arrayOfNulls(size)
          }
      }
  }

  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(idNumber)
      if (country == null) {
          parcel.writeInt(0)
      } else {
          parcel.writeInt(1)
          parcel.writeString(country.name)
      }
      parcel.writeString(state)
      parcel.writeString(name)
      if (idType == null) {
          parcel.writeInt(0)
      } else {
          parcel.writeInt(1)
          parcel.writeString(idType.name)
      }
      parcel.writeSerializable(dateOfExpiration)
      parcel.writeSerializable(dateOfBirth)
      parcel.writeString(patientRelationship)
      // consultation is written as two ints, presence and then value, so null, false and true stay
      // distinct.
      if (consultation == null) {
          parcel.writeInt(0)
      } else {
          parcel.writeInt(1)
          parcel.writeInt(if (consultation) 1 else 0)
      }
  }
}
