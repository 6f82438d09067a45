/*
 * Runs on the state snapshot taken when the screen closes. It records a screen-disappear analytics
 * event under the state's analytics event name, then emits nothing.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenClosedFlatMapFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsState,
        Observable<SelectReplacementOptionsResult>> {
    override fun apply(state: SelectReplacementOptionsState): Observable<SelectReplacementOptionsResult> {
        vm.unfoundFlowCoreAnalytics.trackScreenDisappear(
            vm.createAnalyticsIdentifier(),
            state.analyticsData.analyticsEventName
        )
        return Observable.empty()
    }

}
