/*
 * Holds the result of a trigger selfie-check lookup and writes it to an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. That order is the
 * report id, the required flag as 1 or 0, a presence int before each nullable nested object, and
 * then expiresAt as a serializable.
 */
package com.instacart.shopper.selfie_checks.dynamic.api

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class DynamicSelfieCheckResult(
    val reportId: String,
    val checkRequired: Boolean,
    val consentData: DynamicSelfieCheckConsentData?,
    val session: DynamicSelfieCheckSession?,
    val expiresAt: Instant?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicSelfieCheckResult> {
            override fun createFromParcel(parcel: Parcel): DynamicSelfieCheckResult {
               // Reads happen in write order. For example, a result with no consent data but with
               // a session reads a string, the required int, 0, then 1 followed by the session's
               // two strings, and last the instant.
               return DynamicSelfieCheckResult(
                   reportId = parcel.readString()!!,
                   checkRequired = parcel.readInt() != 0,
                   consentData = when {
                       // A 0 marker means the writer had null and wrote no nested fields, so
                       // nothing further is consumed for consentData.
                       parcel.readInt() == 0 -> null
                       else -> DynamicSelfieCheckConsentData.CREATOR.createFromParcel(parcel)
                   },
                   session = if (parcel.readInt() != 0) DynamicSelfieCheckSession.CREATOR.createFromParcel(parcel) else null,
                   expiresAt = parcel.readSerializable() as Instant?,
               )
            }

            override fun newArray(size: Int): Array<DynamicSelfieCheckResult?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportId)
        parcel.writeInt(if (checkRequired) 1 else 0)
        // The presence marker is written before any nested fields so the reader can tell whether
        // to parse them.
        if (consentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consentData.writeToParcel(parcel, flags)
        }
        if (session != null) {
            parcel.writeInt(1)
            session.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeSerializable(expiresAt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
