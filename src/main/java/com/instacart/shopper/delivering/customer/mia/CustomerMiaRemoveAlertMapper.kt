/*
 * Maps an alert-removal event to an error result carrying null; CustomerMiaResultsToEffects turns
 * Error results into no effects.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Function

object CustomerMiaRemoveAlertMapper : Function<CustomerMiaEvent.RemoveAlert, CustomerMiaResult.Error> {
    override fun apply(event: CustomerMiaEvent.RemoveAlert): CustomerMiaResult.Error {
        return CustomerMiaResult.Error(null)
    }
}
