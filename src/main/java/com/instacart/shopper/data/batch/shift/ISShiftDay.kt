/*
 * One schedule day as read from JSON: its shifts, offered shift options, vacation state and
 * incentive and peak levels. Setters normalize the two dates as they are assigned. isLocked
 * derives from unlockDate, and hashCode depends only on date.
 */
package com.instacart.shopper.data.batch.shift

import com.instacart.shopper.ext.extractDateTimeComponent
import com.instacart.shopper.ext.stripTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date
import java.util.Objects

@JsonClass(generateAdapter = true)
class ISShiftDay : Serializable {

    @Json(name = "date")
    var date: Date? = null
        set(value) {
            // Every assignment passes through extractDateTimeComponent and then stripTime. If
            // extraction yields null, date becomes null.
            field = value?.run {
                this.extractDateTimeComponent()?.run {
                    this.stripTime()
                }
            }
        }

    @Json(name = "incentives_level")
    var incentivesLevel: Int = 0
        private set

    @Json(name = "on_vacation")
    var isOnVacation: Boolean = false

    @Json(name = "on_demand_shopper")
    var onDemandShopper: Boolean = false
        private set

    @Json(name = "peak_level")
    var peakLevel: Int = 0
        private set

    @Json(name = "unlock_date")
    var unlockDate: Date? = null
        set(value) {
            // Unlike date, the time of day is kept here.
            field = if (value == null) null else value.extractDateTimeComponent()
        }

    @Json(name = "shifts")
    var shifts: List<ISShift> = emptyList()

    @Json(name = "shift_options")
    var shiftOptions: List<ISShiftOption> = emptyList()

    /**
     * Any unlock date, past or future, counts as locked.
     */
    val isLocked: Boolean
        get() = unlockDate != null

    /**
     * Days with the same normalized date share a hash, whatever their shifts.
     */
    override fun hashCode(): Int {
        return Objects.hash(date)
    }
}
