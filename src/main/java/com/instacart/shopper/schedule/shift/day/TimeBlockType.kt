/*
 * Two-value enum separating open-hour time blocks from waitlist-hour ones.
 */
package com.instacart.shopper.schedule.shift.day

enum class TimeBlockType {
    OPEN_HOUR, WAITLIST_HOUR
}
