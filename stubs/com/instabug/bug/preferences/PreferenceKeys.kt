// Stand-in for the bug-reporting SDK's bug-module preference keys: each key's name and the value
// read while nothing is stored.
package com.instabug.bug.preferences

object PreferenceKeys {
    val proactiveReportingBEAvailability: Pair<String, Boolean> = "proactive_reporting_be_availability" to false
    val shouldDropLogs: Pair<String, Boolean> = "proactive_reporting_should_drop_logs" to false
    val modalsGapBEValue: Pair<String, Long> = "proactive_reporting_modals_gap" to 0L
    val detectionGapBEValue: Pair<String, Long> = "proactive_reporting_detection_gap" to 0L
    val lastModalTime: Pair<String, Long> = "proactive_reporting_last_modal_time" to 0L
}
