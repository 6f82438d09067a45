/*
 * Groups an image URL, a list of ISInStoreBenefit entries and a ctaText string, read from JSON and
 * passable as a Parcelable. The parcel layout is imageUrl, then the benefit count, then each
 * benefit in list order, then ctaText. createFromParcel reads them back in exactly that sequence.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISInStoreBenefits(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "benefits") val benefits: List<ISInStoreBenefit>,
    @Json(name = "cta_text") val ctaText: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        // The count is written before the entries so the reader knows how many to rebuild. For two
        // benefits the parcel holds 2, then a title and body twice.
        writeInt(benefits.size)
        benefits.forEach {
            it.writeToParcel(dest, flags)
        }
        writeString(ctaText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ISInStoreBenefits> =
            object : Parcelable.Creator<ISInStoreBenefits> {
                override fun createFromParcel(source: Parcel): ISInStoreBenefits = with(source) {
                    // Null strings fall back to empty, so the non-null properties stay valid.
                    val imageUrl = readString() ?: ""
                    val benefits = mutableListOf<ISInStoreBenefit>().apply {
                        repeat(readInt()) {
                            add(
                                ISInStoreBenefit.CREATOR.createFromParcel(this@with)
                            )
                        }
                    }
                    val ctaText = readString() ?: ""
                    ISInStoreBenefits(
                        imageUrl = imageUrl,
                        benefits = benefits,
                        ctaText = ctaText
                    )
                }
                override fun newArray(size: Int): Array<out ISInStoreBenefits?> {
                    return arrayOfNulls<ISInStoreBenefits?>(size)
                }
            }
    }
}
