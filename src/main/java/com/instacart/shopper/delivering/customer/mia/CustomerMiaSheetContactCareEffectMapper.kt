/*
 * Logs a tracking event for the state's delivery, then yields a navigation effect to the help
 * center screen and access point of the CUSTOMER_MIA support type.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import io.reactivex.rxjava3.functions.Function

class CustomerMiaSheetContactCareEffectMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaState, CustomerMiaResult.Effect> {

    override fun apply(state: CustomerMiaState): CustomerMiaResult.Effect {
        // Non-null here only because CustomerMiaSheetContactCareMapper filters first; the delivery
        // is used only for tracking.
        val delivery = state.deliveringOrderDelivery!!
        viewModel.track("batch.delivering.delivering_to_customer.customer_mia_call_comm_ops", delivery)
        val type = BatchSupportType.CUSTOMER_MIA
        // The screen and access point both come from the same support type.
        return CustomerMiaResult.Effect(CustomerMiaEffect.Navigate(Route.HelpCenter.Screen(type.screen, type.accessPoint)))
    }

}
