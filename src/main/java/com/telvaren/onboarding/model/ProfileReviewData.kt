/*
 * Holds the four optional profile review screens, read from JSON by snake_case key and passed
 * between Android components as a Parcelable. Each screen goes into the parcel as an int flag, 0
 * for null and 1 for present, followed by the screen's own data when present. Creator reads the
 * flags and screens back in the same order: intro, form, confirm, outro.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileReviewData(
    @Json(name = "intro_screen")
    val introScreen: ProfileReviewScreen? = null,
    @Json(name = "form_screen")
    val formScreen: ProfileReviewScreen? = null,
    @Json(name = "confirm_screen")
    val confirmScreen: ProfileReviewScreen? = null,
    @Json(name = "outro_screen")
    val outroScreen: ProfileReviewScreen? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A parcel has no field names and is read strictly in sequence, so any change to the order or
     * flag values here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (introScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                introScreen.writeToParcel(this, flags)
            }
            if (formScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                formScreen.writeToParcel(this, flags)
            }
            if (confirmScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                confirmScreen.writeToParcel(this, flags)
            }
            if (outroScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                outroScreen.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ProfileReviewData> {
        override fun createFromParcel(parcel: Parcel): ProfileReviewData {
            return parcel.run {
                // Kotlin evaluates arguments left to right, so each readInt consumes the flag of
                // the next screen in the order writeToParcel wrote them.
                ProfileReviewData(
                    if (readInt() == 0) null else ProfileReviewScreen.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else ProfileReviewScreen.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else ProfileReviewScreen.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else ProfileReviewScreen.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<ProfileReviewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileReviewData> = Creator()
    }
}
