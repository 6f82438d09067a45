/*
 * Turns an RxJava stream of live-signal visibility states into view callbacks. Each emitted state
 * becomes one LfwLiveSignalsStateChanged callback on the sheet view it was built with.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.lfw.dashboard.LfwLiveSignalsVisibilityState

import io.reactivex.rxjava3.functions.Consumer

internal class LiveSignalsStateConsumer(
    private val view: BatchListSheetView,
) : Consumer<LfwLiveSignalsVisibilityState> {
    override fun accept(input: LfwLiveSignalsVisibilityState) {
        // Only the visibility level is passed on, so the view never receives the full state
        // object.
        view.callbacks(
            BatchListSheetView.Callback.LfwLiveSignalsStateChanged(
                input.liveSignalVisibilityLevel
            )
        )
    }
}
