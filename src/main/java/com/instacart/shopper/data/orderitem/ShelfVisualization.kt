/*
 * Holds an optional web view URL, read from JSON under the key webview_url and passed between
 * Android components as a Parcelable by writing and reading that single string.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfVisualization(@Json(name = "webview_url") val webviewUrl: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null URL is written as a null string, and readString in CREATOR hands it back as null.
        dest.writeString(webviewUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelfVisualization> = object : Parcelable.Creator<ShelfVisualization> {
            override fun createFromParcel(source: Parcel): ShelfVisualization {
                return ShelfVisualization(source.readString())
            }

            override fun newArray(size: Int): Array<ShelfVisualization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
