package com.instacart.shopper.bug.report

object LogConstants {
    /**
     * A logcat timestamp, such as "12-14 23:13:05.123" (the year, when logcat prints it, is
     * included in the match).
     */
    val DATE_REGEX = Regex("(\\d{4}-)?\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}")
}
