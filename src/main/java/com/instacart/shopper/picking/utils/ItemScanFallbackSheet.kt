/*
 * Holds the texts, delay, behavior and visibility of a scan fallback sheet, and writes itself to
 * and reads itself from a Parcel by hand. writeToParcel and createFromParcel must stay in step
 * field for field, because a Parcel is read back strictly in the order it was written. The
 * optional nested instruction is preceded by a 0/1 marker, and the behavior enum travels as its
 * name.
 */
package com.instacart.shopper.picking.utils

import android.os.Parcel
import android.os.Parcelable

data class ItemScanFallbackSheet(
    val title: String,
    val subtitle: String,
    val instruction: InstructionActionNavigation?,
    val fallbackButtonTitle: String,
    val retryButtonTitle: String,
    val fallbackDelayInSeconds: Long,
    val fallbackBehavior: FallbackBehavior,
    val isSheetVisible: Boolean
) : Parcelable {

    /**
     * Stored in the Parcel by constant name, so renaming a constant breaks reading any parcel
     * written with the old name.
     */
    enum class FallbackBehavior {
        UNKNOWN,
        SHOW_REPLACEMENT_FLOW,
        FORCE_MARK_FOUND
    }

    data class InstructionActionNavigation(
        val text: String,
        val deeplink: String
    ) : Parcelable {

        /**
         * Writes text then deeplink; createFromParcel reads them in the same order and throws if
         * either comes back null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(deeplink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InstructionActionNavigation> {
            override fun createFromParcel(parcel: Parcel): InstructionActionNavigation {
                return InstructionActionNavigation(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InstructionActionNavigation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The marker tells the reader whether the instruction's two strings follow; with a null
        // instruction only 0 is written, so the next value read is fallbackButtonTitle.
        if (instruction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            instruction.writeToParcel(parcel, flags)
        }
        parcel.writeString(fallbackButtonTitle)
        parcel.writeString(retryButtonTitle)
        parcel.writeLong(fallbackDelayInSeconds)
        parcel.writeString(fallbackBehavior.name)
        // Booleans travel as ints: true writes 1, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isSheetVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemScanFallbackSheet> {
        override fun createFromParcel(parcel: Parcel): ItemScanFallbackSheet {
            // Reads fields in exactly the write order; each !! throws on a null string, and
            // valueOf throws on a behavior name not in FallbackBehavior.
            return ItemScanFallbackSheet(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                instruction = if (parcel.readInt() == 0) null
                else InstructionActionNavigation.createFromParcel(parcel),
                fallbackButtonTitle = parcel.readString()!!,
                retryButtonTitle = parcel.readString()!!,
                fallbackDelayInSeconds = parcel.readLong(),
                fallbackBehavior = FallbackBehavior.valueOf(parcel.readString()!!),
                isSheetVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemScanFallbackSheet?> {
            return arrayOfNulls(size)
        }
    }
}
