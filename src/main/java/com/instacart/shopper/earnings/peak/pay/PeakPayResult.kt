/*
 * Outcomes of the peak pay view model's work, which it folds into state: a loaded screen, a chosen
 * day and where the choice came from, a chosen tab and whether to log it, or an effect to send
 * out.
 */
package com.instacart.shopper.earnings.peak.pay

import com.instacart.shopper.earnings.peak.pay.ui.ScreenState
import com.instacart.shopper.mvi.MviResult

sealed class PeakPayResult : MviResult() {
    data class LoadScreenResult(val content: ScreenState) : PeakPayResult()

    data class ChangeDaySelectorResult(val index: Int, val eventSource: EventSource) : PeakPayResult() {
        enum class EventSource {
            Unknown,
            DaySelector,
            WeeklyChart
        }
    }

    data class ChangeTabResult(val index: Int, val logEvent: Boolean) : PeakPayResult()
    data class EffectResult(val effect: PeakPayEffect) : PeakPayResult()
}
