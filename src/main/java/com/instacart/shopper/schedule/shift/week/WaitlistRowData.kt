/*
 * Value holder for waitlist counts and a multiple-locations flag, with equality, hash and string
 * forms written out by hand over all three fields.
 */
package com.instacart.shopper.schedule.shift.week

class WaitlistRowData(
    val numWaitlistedHours: Int,
    val numOpenHours: Int,
    val waitlistedMultipleLocations: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitlistRowData) return false
        if (numWaitlistedHours != other.numWaitlistedHours) return false
        if (waitlistedMultipleLocations != other.waitlistedMultipleLocations) return false
        return numOpenHours == other.numOpenHours
    }

    /**
     * Folds the fields in the same order as equals: with 2 waitlisted, false (hash 1237) and 3
     * open, it gives (2*31+1237)*31+3 = 40272.
     */
    override fun hashCode(): Int {
        var result = numWaitlistedHours.hashCode()
        result = result * 31 + waitlistedMultipleLocations.hashCode()
        return result * 31 + numOpenHours.hashCode()
    }

    override fun toString(): String =
        "WaitlistRowData(numWaitlistedHours=$numWaitlistedHours, " +
            "waitlistedMultipleLocations=$waitlistedMultipleLocations, numOpenHours=$numOpenHours)"
}
