/*
 * Holds identity document fields parsed from a scan. Moshi reads them from snake_case JSON keys,
 * with date-only dates, and Android passes them between components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order, because a Parcel
 * stores no field names. Each nullable enum is written as a 0/1 flag, followed by its constant
 * name only when present.
 */
package com.instacart.shopper.scan

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.data.scan.IdentificationOcrProvider
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.moshi.adapter.LocalDateOnly
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class IdentificationParsingData(
    @Json(name = "id_number")
    val number: String?,

    @Json(name = "name")
    val fullName: String?,

    @LocalDateOnly
    @Json(name = "date_of_birth")
    val dob: Date?,

    @LocalDateOnly
    @Json(name = "date_of_expiration")
    val expirationDate: Date?,

    @Json(name = "state")
    val state: String?,

    @Json(name = "country")
    val country: String?,

    @Json(name = "id_type")
    val idType: IdentificationType? = null,

    @Json(name = "ocr_provider")
    val ocrProvider: IdentificationOcrProvider? = null,

    @Json(name = "barcode_capture")
    val barcodeCapture: Boolean = true,

    @Json(name = "scan_mode")
    val scanMode: IdScanMode = IdScanMode.BARCODE,

    @Json(name = "mobile_id_front_verified")
    val mobileIdFrontVerified: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(fullName)
        // Dates go through Java serialization, and a null date reads back as null.
        parcel.writeSerializable(dob)
        parcel.writeSerializable(expirationDate)
        parcel.writeString(state)
        parcel.writeString(country)
        // A 0 marks a missing type. A 1 is followed by the constant's name, which the reader reads
        // only after it sees a nonzero flag.
        if (idType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(idType.name)
        }
        if (ocrProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(ocrProvider.name)
        }
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (barcodeCapture) 1 else 0)
        // scanMode is never null, so it is written by name with no flag. On read, valueOf throws
        // if the name matches no constant.
        parcel.writeString(scanMode.name)
        parcel.writeInt(if (mobileIdFrontVerified) 1 else 0)
    }

    class Creator : Parcelable.Creator<IdentificationParsingData> {
        override fun createFromParcel(parcel: Parcel): IdentificationParsingData {
            // Arguments are read in exactly the write order. Reordering either side would shift
            // every later field.
            return IdentificationParsingData(
                number = parcel.readString(),
                fullName = parcel.readString(),
                dob = parcel.readSerializable() as Date?,
                expirationDate = parcel.readSerializable() as Date?,
                state = parcel.readString(),
                country = parcel.readString(),
                idType = if (parcel.readInt() == 0) null else IdentificationType.valueOf(parcel.readString()!!),
                ocrProvider = if (parcel.readInt() == 0) null else IdentificationOcrProvider.valueOf(parcel.readString()!!),
                barcodeCapture = parcel.readInt() != 0,
                scanMode = IdScanMode.valueOf(parcel.readString()!!),
                mobileIdFrontVerified = parcel.readInt() != 0
            )
        }

        /**
         * Lets the framework allocate typed arrays when unparcelling arrays of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<IdentificationParsingData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentificationParsingData> = Creator()
    }
}
