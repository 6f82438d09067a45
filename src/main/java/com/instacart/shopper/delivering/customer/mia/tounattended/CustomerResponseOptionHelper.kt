/*
 * Builds the fallback list of response options, one for each CustomerResponseType entry, in
 * declaration order. Each type is first mapped to its CustomerResponse, and that response is then
 * mapped to a behavior. So the behavior follows from the response, not directly from the type.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.design.compose.atoms.text.internal.ResourceText
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse

internal object CustomerResponseOptionHelper {
    fun defaultCustomerResponseOptions(): ArrayList<CustomerResponseOption> {
        // List order follows entries, so WAIT comes third, before CANCEL.
        return CustomerResponseType.entries.mapTo(ArrayList()) { responseType ->
            val response = when (responseType) {
                CustomerResponseType.FOUND_CUSTOMER -> CustomerResponse.CUSTOMER_RESPONSE_FOUND
                CustomerResponseType.LEAVE_AT_DOOR -> CustomerResponse.CUSTOMER_RESPONSE_LEAVE_AT_DOOR
                CustomerResponseType.CANCEL -> CustomerResponse.CUSTOMER_RESPONSE_ASKED_TO_CANCEL
                CustomerResponseType.WAIT -> CustomerResponse.CUSTOMER_RESPONSE_ASKED_TO_WAIT
                CustomerResponseType.NO_ANSWER -> CustomerResponse.CUSTOMER_RESPONSE_NO_RESPONSE
            }

            CustomerResponseOption(
                key = "fallback-${responseType.name}",
                text = ResourceText(responseType.buttonTextResId),
                customerResponse = response,
                behavior = when (response) {
                    CustomerResponse.CUSTOMER_RESPONSE_FOUND -> CustomerResponseBehavior.FOUND_CUSTOMER
                    CustomerResponse.CUSTOMER_RESPONSE_LEAVE_AT_DOOR -> CustomerResponseBehavior.LEAVE_AT_DOOR
                    CustomerResponse.CUSTOMER_RESPONSE_ASKED_TO_CANCEL -> CustomerResponseBehavior.CONTACT_SUPPORT
                    // Waiting and no answer share one behavior: both start the timer.
                    CustomerResponse.CUSTOMER_RESPONSE_ASKED_TO_WAIT, CustomerResponse.CUSTOMER_RESPONSE_NO_RESPONSE -> CustomerResponseBehavior.START_TIMER
                    else -> CustomerResponseBehavior.NO_OP
                }
            )
        }
    }
}
