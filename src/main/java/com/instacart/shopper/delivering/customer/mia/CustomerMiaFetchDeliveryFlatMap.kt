package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.customer.mia.impl.R
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.util.DeliveryOnceIfPresentMapper
import com.instacart.shopper.omega.state.OmegaStateDelivery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the screen load from the fetched parts, with both sections collapsed. A delivery missing
 * from the store is handled as everywhere else: it is nuked and nothing is emitted.
 */
class CustomerMiaFetchDeliveryFlatMap(
    private val viewModel: CustomerMiaVM
) : Function<Triple<ISOptional<ISOrderDelivery>, OmegaStateDelivery.MetaDelivery, DeliveringOrderDelivery>, Observable<CustomerMiaResult>> {

    override fun apply(
        t: Triple<ISOptional<ISOrderDelivery>, OmegaStateDelivery.MetaDelivery, DeliveringOrderDelivery>
    ): Observable<CustomerMiaResult> {
        val (deliveryOptional, meta, deliveringOrderDelivery) = t
        val sections = listOf(
            Section(
                R.string.customer_mia_how_do_cancellations,
                R.string.customer_mia_how_do_cancellations_info,
                Section.SectionType.CANCELLATION,
                false
            ),
            Section(
                R.string.customer_mia_can_i_leave,
                R.string.customer_mia_can_i_leave_info,
                Section.SectionType.UNATTENDED,
                false
            )
        )
        return DeliveryOnceIfPresentMapper<Any, Any>(viewModel.orderDeliveryApi, viewModel.deliveryId)
            .apply(deliveryOptional)
            .map { delivery ->
                CustomerMiaResult.ScreenLoad(delivery, sections, meta, deliveringOrderDelivery)
            }
    }
}
