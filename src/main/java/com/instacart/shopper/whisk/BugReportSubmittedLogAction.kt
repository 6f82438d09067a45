/*
 * Rx Action that, when run, logs a warning carrying the report id and the shopper's input.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.log.LogValue
import io.reactivex.rxjava3.functions.Action

internal class BugReportSubmittedLogAction(
    private val whiskReportId: String,
    private val shopperInput: String,
) : Action {
    public override fun run() {
        logger.w(
            "Bug report submitted",
            LogValue("whisk_report_id", whiskReportId),
            LogValue("shopper_input", shopperInput),
        )
    }
}
