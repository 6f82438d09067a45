/*
 * Two user actions without payloads: start another cycle count, or return to the dashboard.
 */
package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.shopper.mvi.MviEvent

sealed class CycleCountReportEvent : MviEvent() {
    class StartAnotherCycleCount: CycleCountReportEvent()
    class GoToDashboard: CycleCountReportEvent()
}
