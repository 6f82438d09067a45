package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.omega.state.OmegaStateDelivery
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CustomerMiaScreenLoadMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.ScreenLoad, Observable<CustomerMiaResult>> {

    override fun apply(event: CustomerMiaEvent.ScreenLoad): Observable<CustomerMiaResult> {
        // Delivery, omega meta and screen details are combined into a single result
        val details = Observable.zip(
            viewModel.orderDeliveryApi
                .deliveryOnce(viewModel.deliveryId)
                .toObservable(),
            viewModel.omega.meta<OmegaStateDelivery.MetaDelivery>(),
            viewModel.omega.stateRpcData<GetScreenDetailsResponse>()
                .map(CustomerMiaFetchScreenDetails).take(1),
            CustomerMiaFetchZipper
        )
            .flatMap(CustomerMiaFetchDeliveryFlatMap(viewModel))
            .take(1)

        // Fetches the delivery separately, so the footer timer does not wait on meta or screen
        // details.
        val footer = viewModel.orderDeliveryApi
            .deliveryOnce(viewModel.deliveryId)
            .toObservable()
            .flatMap(CustomerMiaFooterTimerFlatMap(viewModel))
            .flatMap(CustomerMiaFooterTimerFlatten)
            .map(CustomerMiaFooterTimerMap(viewModel))

        // merge interleaves both streams. An error in either one ends the whole result stream.
        return Observable.merge(details, footer)
    }

}
