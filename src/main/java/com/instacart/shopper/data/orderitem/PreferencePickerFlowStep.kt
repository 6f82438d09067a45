/*
 * Represents one step of a preference picker flow, holding an optional picker sheet and an
 * optional photo flow, and copies itself across Android Parcels by hand. Each field is written as
 * a 0 or 1 marker followed by its value when present, and CREATOR reads the same sequence back.
 * Both fields may be null at once.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferencePickerFlowStep(
        val preferencePickerSheet: PreferencePickerSheet?,
        val preferencePickerPhotoFlow: PreferencePickerPhotoFlow?,
) : FlowStep(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferencePickerFlowStep> = object : Parcelable.Creator<PreferencePickerFlowStep> {
            // The sheet marker and value are read before the photo flow, in the same order
            // writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): PreferencePickerFlowStep = PreferencePickerFlowStep(
                    if (parcel.readInt() == 0) null else parcelableCreator<PreferencePickerSheet>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<PreferencePickerPhotoFlow>().createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<PreferencePickerFlowStep?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
    ) {
        // The 0 or 1 marker records whether the field is null, because the Parcel holds no names
        // and a reader could not tell otherwise.
        if (preferencePickerSheet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferencePickerSheet.writeToParcel(parcel, flags)
        }
        if (preferencePickerPhotoFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferencePickerPhotoFlow.writeToParcel(parcel, flags)
        }
    }

}
