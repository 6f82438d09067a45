/*
 * ConfirmRoleRequirementsContent is read from JSON through its Moshi annotations and flattened
 * into a Parcel field by field, and createFromParcel reads the same sequence back. The write order
 * and read order must stay identical, because every field, the banner presence flag and the
 * requirements count sit at fixed positions. The nested Banner, RoleRequirements and ButtonData
 * values must each read back exactly what their own writeToParcel wrote.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Specifies the content shown on the confirm role requirements stage,
 * for a specific worker role.
 */
@JsonClass(generateAdapter = true)
data class ConfirmRoleRequirementsContent(
    @Json(name = "role") val role: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "banner") val banner: Banner?,
    @Json(name = "requirements") val requirements: List<RoleRequirements>,
    @Json(name = "disclaimers") val disclaimers: List<String>,
    @Json(name = "primary_button") val primaryButton: ButtonData,
    @Json(name = "secondary_inline_action") val secondaryInlineAction: ButtonData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeString(imageUrl)
        // Presence flag followed by the banner itself.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // The count prefix tells createFromParcel how many RoleRequirements follow; an empty list
        // writes 0 and nothing after it.
        parcel.writeInt(requirements.size)
        for (requirement in requirements) {
            requirement.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(disclaimers)
        primaryButton.writeToParcel(parcel, flags)
        secondaryInlineAction.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ConfirmRoleRequirementsContent> {
        override fun createFromParcel(parcel: Parcel): ConfirmRoleRequirementsContent {
            val role: String = parcel.readString().orEmpty()
            val imageUrl: String? = parcel.readString()
            // Reads the presence flag first, and only a non-zero flag goes on to read banner data,
            // matching the 0 or 1 written above.
            val banner: Banner? = if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Uses size as the initial capacity, then reads that many entries in order.
            val requirements = ArrayList<RoleRequirements>(size)
            for (index in 0 until size) {
                requirements.add(RoleRequirements.CREATOR.createFromParcel(parcel))
            }
            // A null list read back becomes an empty list.
            val disclaimers: List<String> = parcel.createStringArrayList().orEmpty()
            // Primary before secondary, the same order in which they were written.
            val primaryButton: ButtonData = ButtonData.CREATOR.createFromParcel(parcel)
            val secondaryInlineAction: ButtonData = ButtonData.CREATOR.createFromParcel(parcel)
            return ConfirmRoleRequirementsContent(
                    role, imageUrl, banner, requirements, disclaimers, primaryButton, secondaryInlineAction)
        }
        override fun newArray(size: Int): Array<ConfirmRoleRequirementsContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConfirmRoleRequirementsContent> = Creator()
    }
}
