/*
 * Converts the show-or-hide flag into an UpdateInfoButtonOrientationResult. True builds tooltip
 * data from the tooltip text and an OrientationSeenAction callback, while false passes null.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.InfoButtonTooltipData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.UpdateInfoButtonOrientationResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal class OrientationTooltipResultMapper(
    private val vm: BatchAcceptanceVM,
    private val infoButtonTooltip: InfoButtonTooltipData
): Function<Boolean, ISLce<ViewResult>> {
    override fun apply(t: Boolean): ISLce<ViewResult> {
        val orientationTooltipData = if (t) {
            // Each true value builds a fresh TooltipData and callback, both bound to the vm and
            // tooltip given at construction.
            TopBarData.InfoButton.TooltipData(
                infoButtonTooltip.text,
                OrientationSeenAction(
                    vm = vm,
                    infoButtonTooltip = infoButtonTooltip,
                )
            )
        } else {
            // A false value still emits a result, with null tooltip data, rather than emitting
            // nothing.
            null
        }
        return ISLce.Content(UpdateInfoButtonOrientationResult(orientationTooltipData))
    }
}
