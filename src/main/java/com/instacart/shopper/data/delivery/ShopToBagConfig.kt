/*
 * Parcelable, Moshi-serializable shop-to-bag settings with five nullable fields. In the parcel,
 * the nullable enum and Int each get a 0/1 presence flag before their value, while the three
 * strings go straight through writeString. createFromParcel reads everything back in the same
 * order.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopToBagConfig(
        @Json(name = "type") val type: ShopToBagType?,
        @Json(name = "unit_count_limit") val unitCountLimit: Int?,
        @Json(name = "prefix") val prefix: String?,
        @Json(name = "separator") val separator: String?,
        @Json(name = "terminator") val terminator: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, which throws if
            // the name no longer matches a ShopToBagType constant.
            dest.writeString(type.name)
        }
        // A flag is needed because writeInt has no null form; the reader checks the flag to decide
        // whether another int follows.
        if (unitCountLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unitCountLimit)
        }
        // These strings need no flag because writeString and readString carry null themselves.
        dest.writeString(prefix)
        dest.writeString(separator)
        dest.writeString(terminator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopToBagConfig> =
            object : Parcelable.Creator<ShopToBagConfig> {
                override fun createFromParcel(source: Parcel): ShopToBagConfig {
                    // Each flag must be read before its value, exactly mirroring writeToParcel;
                    // any change to field order has to be made in both places.
                    val type = if (source.readInt() == 0) {
                        null
                    } else {
                        ShopToBagType.valueOf(source.readString()!!)
                    }
                    val unitCountLimit = if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt() // must be consistent with write
                    }
                    val prefix = source.readString()
                    val separator = source.readString()
                    val terminator = source.readString()
                    return ShopToBagConfig(type, unitCountLimit, prefix, separator, terminator)
                }

                override fun newArray(size: Int): Array<ShopToBagConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
