/*
 * Holds one preference picker flow and copies it across Android Parcels by hand: a list of
 * preference options, an optional customer-chosen preference, a list of steps, and optional chat
 * templates and callout note. writeToParcel and CREATOR.createFromParcel are a strict pair, since
 * a Parcel has no field names and is read back purely by position. Each list goes out as its size
 * and then its elements, and each nullable field as a 0 or 1 marker and then its value only when
 * the marker is 1. The JSON form is handled separately by PreferencePickerFlowJsonAdapter.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferencePickerFlow(
        val preferenceOptions: List<ItemAttributePreferenceOption>,
        val customerSelectedPreference: ItemAttributePreference?,
        val steps: List<PreferencePickerFlowStep>,
        val chatTemplates: ChatTemplates?,
        val shoppingListItemCardPreferredOptionNote: ItemAttributePreferenceCallout?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferencePickerFlow> = object : Parcelable.Creator<PreferencePickerFlow> {
            // Reads back in exactly the order writeToParcel wrote. For example, the ints 2, then
            // two options, then 0 give two options and a null customerSelectedPreference, and the
            // next int is read as the steps count. Any change to field order on one side must be
            // mirrored on the other, or every later value is misread.
            override fun createFromParcel(parcel: Parcel): PreferencePickerFlow = PreferencePickerFlow(
                    MutableList(parcel.readInt()) { parcelableCreator<ItemAttributePreferenceOption>().createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else parcelableCreator<ItemAttributePreference>().createFromParcel(parcel),
                    MutableList(parcel.readInt()) { PreferencePickerFlowStep.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else parcelableCreator<ChatTemplates>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ItemAttributePreferenceCallout>().createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<PreferencePickerFlow?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
    ) {
        // The size is written first so the reader knows how many elements follow; an empty list
        // writes just 0 and reads back as an empty list.
        parcel.writeInt(preferenceOptions.size)
        preferenceOptions.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The 0 or 1 marker lets the reader tell a null field from a present one, because nothing
        // else in the Parcel records it.
        if (customerSelectedPreference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerSelectedPreference.writeToParcel(parcel, flags)
        }
        // Steps are written after the customer preference and before chatTemplates, matching the
        // third argument read in createFromParcel.
        parcel.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (chatTemplates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chatTemplates.writeToParcel(parcel, flags)
        }
        if (shoppingListItemCardPreferredOptionNote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shoppingListItemCardPreferredOptionNote.writeToParcel(parcel, flags)
        }
    }

}
