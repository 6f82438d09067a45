/*
 * Carries one shift's performance figures. A generated Moshi adapter maps them from snake_case
 * JSON, and the object moves between Android components as a Parcelable or Serializable.
 * shiftRating compares metricValue against three thresholds, so a lower metric value rates better.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and types, because a
 * Parcel is read back by position.
 */
package com.instacart.shopper.data.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
class ISShiftMetrics(
        @Json(name = "tip_id") var tipId: Long = 0,
        @Json(name = "threshold_great") var thresholdGreat: Int = 0,
        @Json(name = "threshold_good") var thresholdGood: Int = 0,
        @Json(name = "threshold_ok") var thresholdOk: Int = 0,
        @Json(name = "items_picked") var itemsPicked: Int = 0,
        @Json(name = "has_delivery") var hasDelivery: Boolean = false,
        @Json(name = "tip_message") var tipMessage: String? = null,
        @Json(name = "metric") var metric: String? = null,
        @Json(name = "shift_type") var shiftType: String? = null,
        @Json(name = "shift_starts_at") var shiftStartsAt: Date? = null,
        @Json(name = "late_delivery_order_count") var lateDeliveryOrderCount: Int = 0,
        @Json(name = "has_picking") var hasPicking: Boolean = false,
        @Json(name = "shift_id") var shiftId: Long = 0,
        @Json(name = "order_count") var orderCount: Int = 0,
        @Json(name = "delivery_order_count") var deliveryOrderCount: Int = 0,
        @Json(name = "metric_value") var metricValue: Int = 0
) : Parcelable, Serializable {

    enum class ShopperShiftRating {
        @Json(name = "great")
        GREAT,
        @Json(name = "good")
        GOOD,
        @Json(name = "ok")
        OK,
        @Json(name = "bad")
        BAD
    }

    val shiftRating: ShopperShiftRating
        get() {
            // Checks run top to bottom, the first match wins and comparisons are strict. With
            // thresholds 5, 10 and 20, a value of 4 is GREAT, 5 to 9 is GOOD, 10 to 19 is OK and
            // 20 or more is BAD. With all thresholds left at 0, any non-negative value rates BAD.
            return when {
                metricValue < thresholdGreat -> {
                    ShopperShiftRating.GREAT
                }
                metricValue < thresholdGood -> {
                    ShopperShiftRating.GOOD
                }
                metricValue < thresholdOk -> {
                    ShopperShiftRating.OK
                }
                else -> {
                    ShopperShiftRating.BAD
                }
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tipId)
        parcel.writeInt(thresholdGreat)
        parcel.writeInt(thresholdGood)
        parcel.writeInt(thresholdOk)
        parcel.writeInt(itemsPicked)
        // Parcel has no boolean field here, so the flag is stored as 1 or 0 and read back as true
        // when non-zero.
        parcel.writeInt(if (hasDelivery) 1 else 0)
        parcel.writeString(tipMessage)
        parcel.writeString(metric)
        parcel.writeString(shiftType)
        // The nullable Date goes through Java serialization, so a null start time comes back as
        // null.
        parcel.writeSerializable(shiftStartsAt)
        parcel.writeInt(lateDeliveryOrderCount)
        parcel.writeInt(if (hasPicking) 1 else 0)
        parcel.writeLong(shiftId)
        parcel.writeInt(orderCount)
        parcel.writeInt(deliveryOrderCount)
        parcel.writeInt(metricValue)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ISShiftMetrics> {
        override fun createFromParcel(parcel: Parcel): ISShiftMetrics {
            // Arguments are read in exactly the order writeToParcel wrote them. Moving a field on
            // either side alone would shift every later value.
            return ISShiftMetrics(
                    tipId = parcel.readLong(),
                    thresholdGreat = parcel.readInt(),
                    thresholdGood = parcel.readInt(),
                    thresholdOk = parcel.readInt(),
                    itemsPicked = parcel.readInt(),
                    hasDelivery = parcel.readInt() != 0,
                    tipMessage = parcel.readString(),
                    metric = parcel.readString(),
                    shiftType = parcel.readString(),
                    shiftStartsAt = parcel.readSerializable() as Date?,
                    lateDeliveryOrderCount = parcel.readInt(),
                    hasPicking = parcel.readInt() != 0,
                    shiftId = parcel.readLong(),
                    orderCount = parcel.readInt(),
                    deliveryOrderCount = parcel.readInt(),
                    metricValue = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ISShiftMetrics?> {
            // Returns an empty slot array for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
