/*
 * Turns a contact-dispatch tap into an effect carrying the dispatch phone number taken from the
 * first-party delivery state at that moment.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.firstpartydelivery.ContactDispatchInfo
import io.reactivex.rxjava3.functions.Function

class SheetContactDispatchFunction(private val vm: CustomerMiaToUnattendedVM) : Function<CustomerMiaToUnattendedEvent.SheetContactDispatch, CustomerMiaToUnattendedResult> {
    override fun apply(event: CustomerMiaToUnattendedEvent.SheetContactDispatch): CustomerMiaToUnattendedResult {
        // When the state is not Eligible, or has no number, the effect carries an empty string
        // instead of failing.
        val eligible = vm.firstPartyDeliveryApi.currentState().contactDispatch as? ContactDispatchInfo.Eligible
        val phoneNumber = eligible?.dispatchPhoneNumber.orEmpty()
        return CustomerMiaToUnattendedResult.Effect(CustomerMiaToUnattendedEffect.ContactDispatch(phoneNumber))
    }
}
