/*
 * Carries a shift endpoint and defines a packet type that holds a list of shift days.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDay

class ISPreviousHoursApi(
        val shiftEndpoint: ISShiftEndpoint
) {
    data class LcePacketPreviousHours(
            val shifts: List<ISShiftDay>
    )
}
