/*
 * Holds daily and weekly hour settings, a split-shift flag and the choices offered for each,
 * filled from JSON and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: two doubles, then a 0/1
 * int, then each collection as a count followed by its items.
 */
package com.instacart.shopper.data.schedule

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class ISSettings(
    @ZeroIfNull @Json(name = "hours_per_day") public var hoursPerDay: Double = 0.0,
    @ZeroIfNull @Json(name = "hours_per_week") public var hoursPerWeek: Double = 0.0,
    @Json(name = "allow_split_shifts") public var isAllowSplitShifts: Boolean = false,
    @Json(name = "hours_per_day_options") public val hoursPerDayOptions: List<Double> = listOf(),
    @Json(name = "hours_per_week_options") public val hoursPerWeekOptions: Map<Double, String> = mapOf()
) : Parcelable,
    Serializable {
    public fun findHoursPerWeek(findValue: String): Double {
        // Reverse lookup from a label to its hours value. For example, with options {20.0="20
        // hrs", 30.0="30 hrs"}, "30 hrs" gives 30.0. An unknown label gives 0.0, and duplicate
        // labels give the first matching key in map order.
        return hoursPerWeekOptions.filterValues { value -> value == findValue }.keys.firstOrNull() ?: 0.0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(hoursPerDay)
            writeDouble(hoursPerWeek)
            writeInt(if (isAllowSplitShifts) 1 else 0)
            writeInt(hoursPerDayOptions.size)
            hoursPerDayOptions.forEach(this::writeDouble)
            writeInt(hoursPerWeekOptions.size)
            // Each entry is written as its double key followed by its string label, the same pair
            // order the Creator reads back.
            hoursPerWeekOptions.forEach { (n, s) ->
                writeDouble(n)
                writeString(s)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator = Creator()
    }

    public class Creator : Parcelable.Creator<ISSettings?> {
        override fun createFromParcel(parcel: Parcel): ISSettings = parcel.run {
            ISSettings(
                hoursPerDay = readDouble(),
                hoursPerWeek = readDouble(),
                isAllowSplitShifts = readInt() != 0,
                hoursPerDayOptions = List(readInt()) {
                    readDouble()
                },
                hoursPerWeekOptions = List(readInt()) {
                    readDouble() to readString()
                }.toMap() as Map<Double, String>
            )
        }

        override fun newArray(size: Int): Array<ISSettings?> = arrayOfNulls(size)
    }
}
