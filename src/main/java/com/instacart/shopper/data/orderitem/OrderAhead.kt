/*
 * Holds order-ahead pickup details read from snake_case JSON keys and decides whether the ready-by
 * time has passed. It builds the instruction text for the pickup and carries itself through an
 * Android Parcel.
 */
package com.instacart.shopper.data.orderitem

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderAhead(
    @Json(name = "ready_by") val readyBy: Date?,
    @Json(name = "pickup_ticket_number") val ticketNumber: String?,
    @Json(name = "instructions_title") val instructionsTitle: String?,
    @Json(name = "instructions_message") val instructionsMessage: String?,
    @Json(name = "pickup_hint") val pickupHint: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns pickupHint once the ready-by time has passed, or when readyBy is null. Before that,
     * it returns the orderAhead_readyBy string filled with readyBy in the device's time format.
     */
    fun getOrderAheadInstruction(context: Context): String {
        val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        val timeDisplay = readyBy?.let { timeFormat.format(it) } ?: context.getString(R.string.orderAhead_unknown)

        return if (isAfterReadyByTime()) pickupHint
        else context.getString(R.string.orderAhead_readyBy, timeDisplay)
    }

    fun isAfterReadyByTime(): Boolean {
        // With no ready-by time, the order counts as already ready.
        val readyByDate = readyBy ?: return true
        return Calendar.getInstance().time.after(readyByDate)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable lets a null Date survive the round trip, and the five fields must be
        // read back in this same order.
        parcel.writeSerializable(readyBy)
        parcel.writeString(ticketNumber)
        parcel.writeString(instructionsTitle)
        parcel.writeString(instructionsMessage)
        parcel.writeString(pickupHint)
    }

    companion object CREATOR : Parcelable.Creator<OrderAhead> {
        /**
         * Throws if the parcel holds null where pickupHint is expected, because that field is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): OrderAhead {
            return OrderAhead(
                readyBy = parcel.readSerializable() as Date?,
                ticketNumber = parcel.readString(),
                instructionsTitle = parcel.readString(),
                instructionsMessage = parcel.readString(),
                pickupHint = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderAhead?> {
            return arrayOfNulls(size)
        }
    }
}
