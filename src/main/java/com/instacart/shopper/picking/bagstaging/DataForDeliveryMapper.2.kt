package com.instacart.shopper.picking.bagstaging

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class DataForDeliveryMapper :
    io.reactivex.rxjava3.functions.Function<Any, ObservableSource<BagStagingData>> {
    override fun apply(it: Any): ObservableSource<BagStagingData> = (it as ViewState).let {
        // A null dataForDelivery emits nothing, so no sheet route is built.
        it.dataForDelivery?.let { data -> Observable.just(data) } ?: Observable.empty()
    }
}
