package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.flows.navigation.core.FlowCompletionData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object PickingFlowCompletedMapper :
    Function<QuantifyEvent.PickingFlowCompleted, ObservableSource<QuantifyResult>> {
    override fun apply(event: QuantifyEvent.PickingFlowCompleted): ObservableSource<QuantifyResult> {
        // Both cases emit nothing. Because this when is used as a value, a new completion type
        // stops compiling until it is handled here.
        return when (event.data) {
            is FlowCompletionData.BinAssignmentCompleted -> Observable.empty()
            null -> Observable.empty()
        }
    }
}
