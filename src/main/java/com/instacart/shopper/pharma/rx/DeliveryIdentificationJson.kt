/*
 * Carries identity details to and from a JSON object with snake_case keys, and lets the same value
 * travel through an Android Parcel; every property is optional and defaults to null. writeToParcel
 * and CREATOR.createFromParcel work as a pair: the reader takes values in exactly the order the
 * writer emits them, so adding or reordering a property means changing both in the same way.
 * Strings rely on Parcel's own null handling. The nullable enum and Boolean each get a leading int
 * flag.
 */
package com.instacart.shopper.pharma.rx

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.scan.IdentificationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryIdentificationJson(
    @Json(name = "id_number")
    val idNumber: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "id_type")
    val idType: IdentificationType? = null,
    @Json(name = "date_of_expiration")
    val dateOfExpiration: String? = null,
    @Json(name = "date_of_birth")
    val dateOfBirth: String? = null,
    @Json(name = "patient_relationship")
    val patientRelationship: String? = null,
    @Json(name = "consultation")
    val consultation: Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes nine values in constructor order. For idType and consultation a 1 comes before the
     * value and a lone 0 marks null; e.g. consultation = false writes 1 then 0, while null writes
     * just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idNumber)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(name)
        idType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(dateOfExpiration)
        parcel.writeString(dateOfBirth)
        parcel.writeString(patientRelationship)
        consultation?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryIdentificationJson> {
        override fun createFromParcel(parcel: Parcel): DeliveryIdentificationJson =
            DeliveryIdentificationJson(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The enum travels by its constant name, and a name that is not in
                    // IdentificationType makes valueOf throw IllegalArgumentException.
                    IdentificationType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // After a flag of 1, any nonzero int reads back as true, so the pair 1, 0
                    // gives false.
                    parcel.readInt() != 0
                }
            )

        override fun newArray(size: Int): Array<DeliveryIdentificationJson?> = arrayOfNulls(size)
    }
}
