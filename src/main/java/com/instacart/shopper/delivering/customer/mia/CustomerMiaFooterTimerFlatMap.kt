package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.util.DeliveryOnceIfPresentMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Date

/**
 * Gives the delivery with its MIA timer started: the first time the screen loads, the start date
 * is stored now and the delivery read again; later loads keep the stored date.
 */
class CustomerMiaFooterTimerFlatMap(
    private val viewModel: CustomerMiaVM
) : Function<ISOptional<ISOrderDelivery>, Observable<ISOrderDelivery>> {

    override fun apply(deliveryOptional: ISOptional<ISOrderDelivery>): Observable<ISOrderDelivery> {
        val ifPresent = DeliveryOnceIfPresentMapper<Any, Any>(viewModel.orderDeliveryApi, viewModel.deliveryId)
        return ifPresent.apply(deliveryOptional).flatMap { delivery ->
            if (delivery.clientSettings.miaStartTimerDate != null) {
                Observable.just(delivery)
            } else {
                viewModel.orderDeliveryApi
                    .updateDeliverySetting(DeliverySettingsUpdateMiaStartTimerDate(Date()), viewModel.deliveryId)
                    .andThen(viewModel.orderDeliveryApi.deliveryOnce(viewModel.deliveryId).toObservable())
                    .flatMap(ifPresent)
            }
        }
    }
}
