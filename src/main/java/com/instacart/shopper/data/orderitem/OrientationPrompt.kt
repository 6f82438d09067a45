/*
 * Holds a prompt made of an identifier, an ordered list of screens and an analytics event name. It
 * is read from JSON by Moshi adapters and is passed through Android Parcels by hand-written code.
 * writeToParcel writes the identifier, the screen count, each screen and then the event name, and
 * CREATOR reads them back in that same order, so the two sides must change together. Each screen
 * writes its two strings and then a 0/1 flag that says whether a footer Button follows.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrientationPrompt(
    val orientationIdentifier: String,
    val orientationScreens: List<OrientationScreen>,
    val analyticsEventName: String
) : ItemUnavailableFlow, Parcelable {

    override fun describeContents() = 0

    /**
     * Only the screen list needs a loop; each screen appends its own fields to the same parcel, in
     * list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(orientationIdentifier)
        // The screen count is written first so the creator can size the list before reading
        writeInt(orientationScreens.size)
        val iterator = orientationScreens.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags)
        }

        writeString(analyticsEventName)
    }

    @JsonClass(generateAdapter = true)
    data class OrientationScreen(
        val title: String?,
        val description: String?,
        val footer: Button?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(description)

            // The flag tells createFromParcel whether to read a Button; a null footer writes only
            // 0, so the reader returns null without consuming any more bytes.
            if (footer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                footer.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrientationScreen> {
                override fun newArray(size: Int) = arrayOfNulls<OrientationScreen>(size)

                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    OrientationScreen(
                        title = readString(),
                        description = readString(),
                        footer = if (readInt() != 0) Button.CREATOR.createFromParcel(this) else null
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrientationPrompt> =
            object : Parcelable.Creator<OrientationPrompt> {
                override fun newArray(size: Int): Array<OrientationPrompt?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): OrientationPrompt {
                    // The !! throws if the parcel holds a null string here; writeToParcel only
                    // writes the non-null property, so a matching write never triggers it.
                    val orientationIdentifier = parcel.readString()!!
                    val size = parcel.readInt()
                    return OrientationPrompt(
                        orientationIdentifier = orientationIdentifier,
                        orientationScreens = buildList(size) {
                            // Exactly size screens are read, so the analyticsEventName read that
                            // follows starts at the right position; size 0 gives an empty list.
                            repeat(size) {
                                add(OrientationScreen.CREATOR.createFromParcel(parcel))
                            }
                        },
                        analyticsEventName = parcel.readString()!!
                    )
                }
            }
    }
}
