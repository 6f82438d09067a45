/*
 * A pair of start and end times in epoch milliseconds, which can be stored through Moshi, Java
 * serialization or a Parcel. split stamps the end with the current time. duration calls split
 * first, so it measures up to now and overwrites endTime. seconds uses the stored fields as they
 * are.
 */
package com.instacart.shopper.data.util

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class TimeInterval(
    @Json(name = "startTime")
    var startTime: Long = System.currentTimeMillis(),
    @Json(name = "endTime")
    var endTime: Long = 0
) : Serializable, Parcelable {

    fun duration(timeUnit: TimeUnit = TimeUnit.SECONDS): Double {
        split()
        // convert truncates, so 1999 ms gives 1.0 second.
        return timeUnit.convert(endTime - startTime, TimeUnit.MILLISECONDS).toDouble()
    }

    fun seconds(): Double {
        return (endTime - startTime) / 1000.0
    }

    fun split() = apply {
        endTime = System.currentTimeMillis()
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel: start first, then end.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)

    }

    companion object CREATOR : Parcelable.Creator<TimeInterval> {
        override fun createFromParcel(parcel: Parcel): TimeInterval {
            val startTime = parcel.readLong()
            val endTime = parcel.readLong()
            return TimeInterval(startTime, endTime)
        }

        override fun newArray(size: Int): Array<TimeInterval?> {
            return arrayOfNulls(size)
        }
    }
}
