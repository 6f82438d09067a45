/*
 * Holds the cutoff date for a past-shifts query, comparing and hashing only that date while always
 * reporting the worked flag as true.
 */
package com.instacart.shopper.schedule.models.pastshifts

import java.util.Date

/**
 * Parameters for fetching past shifts; only worked shifts are requested.
 */
class PastShiftsParameters(
    val before: Date
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is PastShiftsParameters && before == other.before
        }
    }

    override fun hashCode(): Int {
        var result = before.hashCode()
        // Mixing in a fixed true keeps hashes consistent with equals, which ignores it.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "PastShiftsParameters(before=$before, worked=true)"
    }

}
