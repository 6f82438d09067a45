package com.instacart.shopper.data.schedule.availability

import android.os.Parcelable
import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * The class is both Parcelable and Serializable, and date is the only property without a default.
 * A missing or null date fails the read.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ISScheduledAvailabilityDay(
    @Json(name = "date") val date: Date,
    @Json(name = "blocks") val blocks: MutableList<ISAvailabilityBlock> = ArrayList(),
    @Json(name = "availability_zones") var availabilityZones: MutableList<ISZone> = ArrayList(),
    @Json(name = "on_vacation") val onVacation: Boolean = false
) : Parcelable, Serializable
