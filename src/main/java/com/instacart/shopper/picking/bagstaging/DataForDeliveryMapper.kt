package com.instacart.shopper.picking.bagstaging

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

// Emits the delivery data if present, otherwise completes without emitting.
class DataForDeliveryMapper : Function<ViewState, ObservableSource<BagStagingData>> {
    override fun apply(t: ViewState): ObservableSource<BagStagingData> {
        // Completing empty lets a flatMap skip states without delivery data rather than emitting
        // null. A null dataForDelivery emits nothing, so no sheet route is built.
        return t.dataForDelivery?.let {
            Observable.just(it)
        } ?: Observable.empty()

    }
}
