/*
 * Handles dismissing the coach mark. It first records the orientation step as completed, stamped
 * with the current time, through the orientation API, and only then emits a DismissCoachMark
 * result.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Date

internal class DismissCoachMarkMapper(
    private val viewModel: TopNavComposeVMImpl
) : Function<TopNavEvent.DismissCoachMark, ObservableSource<out TopNavResult.DismissCoachMark>> {

    override fun apply(t: TopNavEvent.DismissCoachMark): ObservableSource<out TopNavResult.DismissCoachMark> {
        // mark orientation here, then dismiss alert
        val stepId: String = t.orientationId
        // andThen subscribes to the result only after marking completes; if marking fails, the
        // error propagates and no dismiss result is emitted.
        return viewModel.orientationApi.markOrientationCompleted(stepId, Date()).andThen(
            Observable.just(TopNavResult.DismissCoachMark())
        )
    }
}
