/*
 * Lists the outcomes of handling handoff events: loaded content, an error, a customer-call effect,
 * or a sheet to show.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class RunnerOrderHandoffResult : MviResult() {
    data class ScreenLoad(val content: Content) : RunnerOrderHandoffResult()
    /**
     * The throwable may be null.
     */
    data class Error(val throwable: Throwable?) : RunnerOrderHandoffResult()

    /**
     * Accepts only the CallCustomer effect, not any RunnerOrderHandoffEffect.
     */
    data class Effect(val effect: RunnerOrderHandoffEffect.CallCustomer) : RunnerOrderHandoffResult()
    data class ShowSheet(val sheetDelegate: SheetDelegate?) : RunnerOrderHandoffResult()
}
