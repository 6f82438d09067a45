/*
 * Holds five scan-behaviour flags that are decoded from JSON under snake_case keys and passed
 * between Android components as a Parcelable or Serializable. When a key is missing from the JSON,
 * the constructor default is used: false for every flag except weightedGS1RequiresVariableScan,
 * which defaults to true. writeToParcel and CREATOR share a fixed layout of five ints, one per
 * flag in declaration order, with 1 for true and 0 for false.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MultiscanConfiguration(
    @Json(name = "normal_item_gs1databarexpanded_unique")
    val normalItemGs1DatabarUnique: Boolean = false,

    @Json(name = "normal_item")
    val normalItem: Boolean = false,

    @Json(name = "weighted")
    val weighted: Boolean = false,

    @Json(name = "weighted_gs1_requires_variable_scan")
    val weightedGS1RequiresVariableScan: Boolean = true,

    @Json(name = "skip_price_input")
    val skipPriceInput: Boolean = false
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiscanConfiguration> = object : Parcelable.Creator<MultiscanConfiguration> {
            override fun createFromParcel(parcel: Parcel): MultiscanConfiguration {
                // Reads the ints in the same order writeToParcel wrote them, and any nonzero value
                // becomes true. Reordering either side without the other silently swaps flags.
                return MultiscanConfiguration(
                    normalItemGs1DatabarUnique = parcel.readInt() != 0,
                    normalItem = parcel.readInt() != 0,
                    weighted = parcel.readInt() != 0,
                    weightedGS1RequiresVariableScan = parcel.readInt() != 0,
                    skipPriceInput = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MultiscanConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (normalItemGs1DatabarUnique) 1 else 0)
        parcel.writeInt(if (normalItem) 1 else 0)
        parcel.writeInt(if (weighted) 1 else 0)
        parcel.writeInt(if (weightedGS1RequiresVariableScan) 1 else 0)
        parcel.writeInt(if (skipPriceInput) 1 else 0)
    }
}
