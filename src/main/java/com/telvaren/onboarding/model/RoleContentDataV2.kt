/*
 * Holds the content shown for one role option; it is decoded from JSON by a Moshi adapter and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep, because each field is written and read in the same order. Each nullable
 * nested object is preceded by a 0/1 presence flag, and the requirements list is preceded by its
 * size. The role is not part of the JSON and travels only through the parcel.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.telvaren.onboarding.ui.roleSelection.RoleType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class RoleContentDataV2(
    @Json(name = "title") val title: String,
    @Json(name = "callout") val callout: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "tab_title") val tabTitle: String? = null,
    @Json(name = "waitlist_content") val waitlistContent: RoleContentDataItem? = null,
    @Json(name = "requirements") val requirements: List<RoleContentDataItem>,
    @Json(name = "button") val button: ButtonData? = null,
    @Json(name = "privacy_option") val privacyOption: String? = null,
    @Transient var role: RoleType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(callout)
        dest.writeString(imageUrl)
        dest.writeString(tabTitle)
        // The presence flag is 0 for null and 1 when the item's own fields follow;
        // createFromParcel reads this int before deciding whether to call
        // RoleContentDataItem.CREATOR.
        if (waitlistContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            waitlistContent.writeToParcel(dest, flags)
        }
        // The count comes first so that List(n) in createFromParcel knows how many items to read.
        // For example, three requirements write 3 followed by three item bodies.
        dest.writeInt(requirements.size)
        requirements.forEach { it.writeToParcel(dest, flags) }
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        }
        dest.writeString(privacyOption)
        // The enum constant's name is stored, and createFromParcel turns it back with
        // RoleType.valueOf, which throws IllegalArgumentException if the name matches no RoleType
        // constant.
        dest.writeString(role.name)
    }

    companion object CREATOR : Parcelable.Creator<RoleContentDataV2> {
        override fun createFromParcel(parcel: Parcel): RoleContentDataV2 {
            // Fields are read in exactly the write order. A null title read back is replaced
            // through orEmpty(), so the non-null constructor parameter is always satisfied.
            return RoleContentDataV2(
                title = parcel.readString().orEmpty(),
                callout = parcel.readString(),
                imageUrl = parcel.readString(),
                tabTitle = parcel.readString(),
                waitlistContent = if (parcel.readInt() != 0) {
                    RoleContentDataItem.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                requirements = List(parcel.readInt()) {
                    RoleContentDataItem.CREATOR.createFromParcel(parcel)
                },
                button = if (parcel.readInt() != 0) {
                    ButtonData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                privacyOption = parcel.readString(),
                role = RoleType.valueOf(parcel.readString().orEmpty())
            )
        }

        override fun newArray(size: Int): Array<RoleContentDataV2?> {
            return arrayOfNulls(size)
        }
    }
}
