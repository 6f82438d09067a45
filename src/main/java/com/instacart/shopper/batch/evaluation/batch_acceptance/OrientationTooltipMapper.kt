/*
 * Decides for each tooltip whether the info button should show it, then maps every decision
 * through OrientationTooltipResultMapper. Orientation tooltips follow that orientation's
 * completion stream, so the decision can change over time. Repeatable tooltips are always shown.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.InfoButtonTooltipData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class OrientationTooltipMapper(
    private val vm: BatchAcceptanceVM
): Function<InfoButtonTooltipData, Observable<ISLce<ViewResult>>> {
    override fun apply(t: InfoButtonTooltipData): Observable<ISLce<ViewResult>> {
        return when (val behavior = t.behavior) {
            is InfoButtonTooltipData.Behavior.Orientation -> {
                // NotOrientationMapper inverts the flag, so a completed orientation (true) means
                // the tooltip is hidden.
                vm.orientationCompletedRepoApi.streamCompletedOrientation(behavior.id).map(NotOrientationMapper)
            }

            InfoButtonTooltipData.Behavior.Repeatable -> {
                Observable.just(true)
            }
        }.map(OrientationTooltipResultMapper(vm = vm, infoButtonTooltip = t))
    }

}
