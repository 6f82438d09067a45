/*
 * Holds optional ripeness and slice-thickness choices for seven products, each null unless set. It
 * makes them Parcelable by hand. writeToParcel writes seven flag-and-name pairs in property order,
 * and Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. JSON conversion comes from the Moshi adapter requested by the JsonClass annotation.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so ItemAttributePreferenceValue() has all seven fields empty.
 */
@JsonClass(generateAdapter = true)
data class ItemAttributePreferenceValue(
    val yellowBananaRipeness: RipenessValue? = null,
    val avocadoRipeness: RipenessValue? = null,
    val deliTurkeyThickness: DeliSliceThicknessValue? = null,
    val deliHamThickness: DeliSliceThicknessValue? = null,
    val deliChickenThickness: DeliSliceThicknessValue? = null,
    val deliBeefThickness: DeliSliceThicknessValue? = null,
    val deliSalamiThickness: DeliSliceThicknessValue? = null,
) : Parcelable {
    // Each value is written as a presence flag (0 = null, 1 = present) followed by the enum name.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (yellowBananaRipeness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum name is stored, not its ordinal; reading uses valueOf, which throws
            // IllegalArgumentException for a name the enum no longer has.
            parcel.writeString(yellowBananaRipeness.name)
        }
        if (avocadoRipeness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(avocadoRipeness.name)
        }
        if (deliTurkeyThickness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliTurkeyThickness.name)
        }
        if (deliHamThickness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliHamThickness.name)
        }
        if (deliChickenThickness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliChickenThickness.name)
        }
        if (deliBeefThickness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliBeefThickness.name)
        }
        if (deliSalamiThickness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliSalamiThickness.name)
        }
    }

    /**
     * Returns 0 because nothing here needs special marshalling flags.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ItemAttributePreferenceValue> {
        override fun createFromParcel(parcel: Parcel): ItemAttributePreferenceValue {
            // Named arguments are evaluated in the order written, which matches the write order;
            // readString runs only after a flag of 1. For example, with a null banana ripeness and
            // a set avocado ripeness, the parcel starts 0, 1, then the avocado enum name.
            return ItemAttributePreferenceValue(
                yellowBananaRipeness = if (parcel.readInt() == 0) null else RipenessValue.valueOf(parcel.readString()!!),
                avocadoRipeness = if (parcel.readInt() == 0) null else RipenessValue.valueOf(parcel.readString()!!),
                deliTurkeyThickness = if (parcel.readInt() == 0) null else DeliSliceThicknessValue.valueOf(parcel.readString()!!),
                deliHamThickness = if (parcel.readInt() == 0) null else DeliSliceThicknessValue.valueOf(parcel.readString()!!),
                deliChickenThickness = if (parcel.readInt() == 0) null else DeliSliceThicknessValue.valueOf(parcel.readString()!!),
                deliBeefThickness = if (parcel.readInt() == 0) null else DeliSliceThicknessValue.valueOf(parcel.readString()!!),
                deliSalamiThickness = if (parcel.readInt() == 0) null else DeliSliceThicknessValue.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ItemAttributePreferenceValue?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemAttributePreferenceValue> = Creator()

        /**
         * A shared instance with every field null; by data-class equality it equals any other
         * ItemAttributePreferenceValue built with no arguments.
         */
        @JvmField
        val Unknown = ItemAttributePreferenceValue()
    }
}
