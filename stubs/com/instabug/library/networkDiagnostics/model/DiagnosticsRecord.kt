// Stand-in for the bug-reporting SDK's network-diagnostics record: one day's counts of succeeded and
// failed requests, dated at the start of that day, and its JSON form.
package com.instabug.library.networkDiagnostics.model

import org.json.JSONObject
import java.util.Calendar
import java.util.Date

internal data class DiagnosticsRecord(
    val date: Date = startOfToday(),
    val succeededRequests: Int = 0,
    val failedRequests: Int = 0,
) {
    fun toJson(): String = JSONObject()
        .put("date", date.time)
        .put("succeeded_requests", succeededRequests)
        .put("failed_requests", failedRequests)
        .toString()

    companion object {
        fun fromJson(json: String): DiagnosticsRecord = JSONObject(json).let {
            DiagnosticsRecord(
                Date(it.getLong("date")),
                it.optInt("succeeded_requests"),
                it.optInt("failed_requests"),
            )
        }

        private fun startOfToday(): Date = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
