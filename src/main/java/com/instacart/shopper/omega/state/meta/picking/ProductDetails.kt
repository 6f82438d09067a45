/*
 * Holds four display strings for a product and carries them both as JSON, through the generated
 * Moshi adapter keyed by snake_case names, and as an Android Parcel. writeToParcel writes the
 * fields in one order and Creator reads them back in that same order, so the two must always
 * change together.
 */
package com.instacart.shopper.omega.state.meta.picking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "display_size") val displaySize: String,
    @Json(name = "primary_image_url") val primaryImageUrl: String,
    @Json(name = "large_image_url") val largeImageUrl: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ProductDetails> {
        /**
         * Each readString()!! throws if a null was written, but the non-null constructor fields
         * mean a parcel from writeToParcel always holds four strings.
         */
        override fun createFromParcel(parcel: Parcel) = ProductDetails(parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductDetails>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(displaySize)
        parcel.writeString(primaryImageUrl)
        parcel.writeString(largeImageUrl)
    }
}
