/*
 * Returns the Bundle's "shift_days" entry if it is an ISScheduledShifts, otherwise null when
 * missing or of another type.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle

import com.instacart.shopper.data.batch.shift.ISScheduledShifts

import java.io.Serializable

object ShiftDaysBundleReader {
    fun read(bundle: Bundle): Serializable? {
        return bundle.getSerializable("shift_days", ISScheduledShifts::class.java)
    }
}
