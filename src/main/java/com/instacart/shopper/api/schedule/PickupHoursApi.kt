package com.instacart.shopper.api.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISWaitlistedHour
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

interface PickupHoursApi {

    /**
     * The day of one shift proposal, loading first.
     */
    fun getShiftData(shiftProposalId: Long): Flowable<ISLce<LcePacketShiftAvailability>>

    /**
     * The day's shift hours in a zone for a role, together with the hours already waitlisted.
     */
    fun getShiftData(
        day: Date,
        zoneId: Long,
        roleKey: String?,
        warehouseLocationId: Long
    ): Flowable<ISLce<LcePacketShiftAvailability>>

    /**
     * Tells the server that the waitlist hours with these ids were shown.
     */
    fun sendWaitlistDisplayedAt(hourIds: List<Int>): Flowable<ISResultCompleted>

    fun updateShiftProposals(shiftProposalId: Long, body: Map<String, Any>): Flowable<ISResultData<ISShiftDayAvailabilities>>

    /**
     * Claims the given slots of the day (date in the server's date-only format).
     */
    fun sendSaveRequest(
        date: String,
        slots: List<Map<String, String?>>,
        canUseSickTime: Boolean,
        warehouseLocationId: Long,
        zoneId: Long,
        roleKey: String?
    ): Flowable<ISResultData<ISShiftDayAvailabilities>>

    /**
     * Both fields default to null, so LcePacketShiftAvailability() carries no data.
     */
    data class LcePacketShiftAvailability(
        val shiftDayAvailabilities: ISShiftDayAvailabilities? = null,
        val waitlistedHours: List<ISWaitlistedHour>? = null
    )

    class LcePacketSaveWaitlistIds {

    }

    class LcePacketEndShift

    class LcePacketSaveShifts
}
