/*
 * Returns the Bundle's "shift_day" entry if it is an ISShiftDay, otherwise null when missing or of
 * another type.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle

import com.instacart.shopper.data.batch.shift.ISShiftDay

import java.io.Serializable

object ShiftDayBundleReader {
    fun read(bundle: Bundle): Serializable? {
        return bundle.getSerializable("shift_day", ISShiftDay::class.java)
    }
}
