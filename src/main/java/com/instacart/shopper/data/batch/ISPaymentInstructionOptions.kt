/*
 * Holds one payment-instruction option that Moshi reads under snake_case JSON names and that
 * Android passes between components as a Parcelable. writeToParcel writes the enum name and then
 * the four strings. CREATOR reads them back in that same order, so the two must change together.
 */
package com.instacart.shopper.data.batch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISPaymentInstructionOptions(
    @Json(name = "type") val type: ISPaymentInstructionType,
    @Json(name = "title") val title: String?,
    @Json(name = "instructions") val instructions: String?,
    @Json(name = "extra_instructions") val extraInstructions: String?,
    @Json(name = "help_article_url") val helpArticleUrl: String?
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * The type is written as its enum constant name, not its JSON name, so that createFromParcel
     * can rebuild it with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type.name)
        writeString(title)
        writeString(instructions)
        writeString(extraInstructions)
        writeString(helpArticleUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ISPaymentInstructionOptions> {
            override fun createFromParcel(parcel: Parcel): ISPaymentInstructionOptions {
                // The reads must follow writeToParcel's order exactly. The non-null assertion
                // holds because type is always written as a non-null constant name.
                return ISPaymentInstructionOptions(
                    type = ISPaymentInstructionType.valueOf(parcel.readString()!!),
                    title = parcel.readString(),
                    instructions = parcel.readString(),
                    extraInstructions = parcel.readString(),
                    helpArticleUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ISPaymentInstructionOptions?> =
                arrayOfNulls(size)
        }
    }
}
