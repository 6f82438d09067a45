package com.instacart.shopper.state

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AtStoreStateRouter(
    val batchProvider: Function<Long, Single<ISOptional<ISBatch>>>
) : StateRouter {
    /**
     * Provider errors pass through the returned Single unchanged.
     */
    override fun routeState(batchId: Long): Single<Route> {
        return batchProvider.apply(batchId).map { option ->
            val batch = option.value()

            // 3PL and printerless deliveries go straight to store arrival instead of bag scanning
            if (batch.is3plDelivery()) {
                // Store arrival is keyed by batch.id, while bag scanning below uses the batchId
                // argument.
                Route.Delivery.StoreArrival(batch.id)
            } else if (batch.orderDeliveries.any { it.isPrinterless }) {
                Route.Delivery.StoreArrival(batch.id)
            } else {
                // The screen key differs only for runner_customer batches; delivery ids keep the
                // batch's own order.
                Route.Batch.BagScanEntry(
                    batchId = batchId,
                    omegaScreenKey = if (batch.batchType == ISBatchType.runner_customer) {
                        "scan_bags_for_running"
                    } else {
                        "locate_bags"
                    },
                    deliveryIds = batch.orderDeliveries.map { it.id }
                )
            }
        }
    }
}
