package com.instacart.shopper.store_status.order_details

import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes each screen event on to the view model.
 */
internal class WrongItemHandler(
    private val viewModel: ISStoreStatusDeliveryDetailsVm
) : Consumer<DeliveryDetailsEvent> {

    override fun accept(event: DeliveryDetailsEvent) {
        viewModel.processInput(event)
    }
}
