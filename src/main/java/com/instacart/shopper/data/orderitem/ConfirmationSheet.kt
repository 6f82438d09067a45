/*
 * A confirmation prompt with a title (plain, and optionally as composite parts), a description,
 * two button labels and a flag for the primary button. It is read from JSON through its generated
 * Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: title, the flagged composite list, description,
 * primary label, secondary label, then the boolean as an int.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmationSheet(
    val title: String,
    val compositeTitle: List<CompositeTextPart>? = null,
    val description: String,
    val primaryButtonTitle: String,
    val secondaryButtonTitle: String,
    val isPrimaryButtonDetrimental: Boolean = false
) : Parcelable {

    /**
     * The Parcelable creator reads each value in exactly the order writeToParcel wrote it. Reading
     * one field out of order shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmationSheet> {
        override fun createFromParcel(parcel: Parcel): ConfirmationSheet =
            ConfirmationSheet(
                parcel.readString()!!,
                parcel.run {
                    // A 0 flag marks a null list; otherwise the size and the items follow.
                    if (readInt() == 0) {
                        null
                    } else {
                        // The list's size comes after the non-null flag, so this second readInt
                        // consumes the value written by writeInt(compositeTitle.size).
                        val size = readInt()
                        ArrayList<CompositeTextPart>(size).apply {
                            repeat(size) {
                                // Each part is rebuilt by its own creator, which must read exactly
                                // what CompositeTextPart.writeToParcel wrote for it.
                                add(parcelableCreator<CompositeTextPart>().createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ConfirmationSheet?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            if (compositeTitle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(compositeTitle.size)
                compositeTitle.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(description)
            writeString(primaryButtonTitle)
            writeString(secondaryButtonTitle)
            // Parcel has no boolean writer used here, so the flag is stored as 1 or 0, and any
            // non-zero int reads back as true.
            writeInt(if (isPrimaryButtonDetrimental) 1 else 0)
        }
    }
}
