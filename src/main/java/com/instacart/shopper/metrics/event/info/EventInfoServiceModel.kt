/*
 * Moves a post-batch event card through Android Parcels by writing each field in a fixed order and
 * reading the fields back in that same order in the nested Creator. Colors travel as their names
 * and are rebuilt with valueOf, text values travel as serializable objects, and the icon list and
 * analytics map are each preceded by their size. Icons are written inline by their own
 * writeToParcel and read back through their CREATOR, so the field orders of the two classes must
 * stay aligned.
 */
package com.instacart.shopper.metrics.event.info

import android.os.Parcel
import android.os.Parcelable
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

sealed class EventInfoServiceModel : Parcelable {
    data class PostBatchCard(
        val backgroundColor: IDSColor,
        val backgroundAnimationUrl: String,
        val avatarUrl: String,
        val avatarBackgroundColor: IDSColor,
        val avatarAnimationUrl: String,
        val illustrationUrl: String,
        val illustrationAnimationUrl: String,
        val title: IDSText?,
        val message: IDSText?,
        val cardIcons: ArrayList<PostBatchCardIcon>,
        val logoUrl: String,
        val ctaText: String,
        val shareable: Boolean?,
        val deeplink: String?,
        val analyticsProperties: Map<String, String>
    ) : EventInfoServiceModel() {
        override fun describeContents(): Int = 0

        /**
         * The write order here is the wire format. Adding, removing or reordering a field needs
         * the same change in Creator.createFromParcel, or every later read picks up the wrong
         * value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(backgroundColor.name)
            parcel.writeString(backgroundAnimationUrl)
            parcel.writeString(avatarUrl)
            parcel.writeString(avatarBackgroundColor.name)
            parcel.writeString(avatarAnimationUrl)
            parcel.writeString(illustrationUrl)
            parcel.writeString(illustrationAnimationUrl)
            parcel.writeSerializable(title)
            parcel.writeSerializable(message)
            // The count comes first so the reader knows how many icon records follow; an empty
            // list writes only 0.
            parcel.writeInt(cardIcons.size)
            cardIcons.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(logoUrl)
            parcel.writeString(ctaText)
            // Nullable boolean: presence flag followed by the value
            if (shareable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, false is written as 1 then 0, true as 1 then 1, and null as a
                // single 0.
                parcel.writeInt(if (shareable) 1 else 0)
            }
            // deeplink is the only nullable plain string here; the reader takes it as is, while
            // every other string is read with !! and must be non-null.
            parcel.writeString(deeplink)
            parcel.writeInt(analyticsProperties.size)
            analyticsProperties.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        data class PostBatchCardIcon(
            val text: IDSText?,
            val subtext: IDSText?,
            val animationUrl: String,
            val imageUrl: String
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * These four values carry no count or marker, so the parent parcel's layout depends on
             * exactly this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(text)
                parcel.writeSerializable(subtext)
                parcel.writeString(animationUrl)
                parcel.writeString(imageUrl)
            }

            class Creator : Parcelable.Creator<PostBatchCardIcon> {
                override fun createFromParcel(parcel: Parcel): PostBatchCardIcon {
                    return PostBatchCardIcon(
                        text = parcel.readSerializable() as IDSText?,
                        subtext = parcel.readSerializable() as IDSText?,
                        animationUrl = parcel.readString()!!,
                        imageUrl = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PostBatchCardIcon?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PostBatchCardIcon> = Creator()
            }
        }

        class Creator : Parcelable.Creator<PostBatchCard> {
            override fun createFromParcel(parcel: Parcel): PostBatchCard {
                // A color name that matches no constant makes valueOf throw.
                return PostBatchCard(
                    backgroundColor = IDSColor.valueOf(parcel.readString()!!),
                    backgroundAnimationUrl = parcel.readString()!!,
                    avatarUrl = parcel.readString()!!,
                    avatarBackgroundColor = IDSColor.valueOf(parcel.readString()!!),
                    avatarAnimationUrl = parcel.readString()!!,
                    illustrationUrl = parcel.readString()!!,
                    illustrationAnimationUrl = parcel.readString()!!,
                    title = parcel.readSerializable() as IDSText?,
                    message = parcel.readSerializable() as IDSText?,
                    cardIcons = ArrayList<PostBatchCardIcon>().apply {
                        // Reads the size written by writeToParcel, then decodes that many icons in
                        // sequence from the same parcel.
                        repeat(parcel.readInt()) {
                            add(PostBatchCardIcon.CREATOR.createFromParcel(parcel))
                        }
                    },
                    logoUrl = parcel.readString()!!,
                    ctaText = parcel.readString()!!,
                    shareable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    deeplink = parcel.readString(),
                    analyticsProperties = mutableMapOf<String, String>().apply {
                        repeat(parcel.readInt()) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PostBatchCard?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostBatchCard> = Creator()
        }
    }

}
