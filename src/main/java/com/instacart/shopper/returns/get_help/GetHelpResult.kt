/*
 * Outcomes of handling help events: a loaded case, a wrapped GetHelpEffect, or a report that a
 * not-accepted reason was submitted.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.returns.ReturnsGetHelpRoute

sealed class GetHelpResult : MviResult() {
    data class ScreenLoaded(val case: ReturnsGetHelpRoute.Case) : GetHelpResult()
    data class Effect(val effect: GetHelpEffect) : GetHelpResult()
    class NotAcceptedReasonSubmitted : GetHelpResult()
}
