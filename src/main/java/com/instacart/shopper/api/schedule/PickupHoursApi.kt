package com.instacart.shopper.api.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISWaitlistedHour

interface PickupHoursApi {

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
