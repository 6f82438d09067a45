/*
 * Wraps the unattended-done result code in an effect result, which ResultToEffectMapper then
 * passes through unchanged.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Function

object UnattendedDoneMapper : Function<CustomerMiaToUnattendedEvent.UnattendedDone, CustomerMiaToUnattendedResult> {

    override fun apply(event: CustomerMiaToUnattendedEvent.UnattendedDone): CustomerMiaToUnattendedResult {
        val effect = CustomerMiaToUnattendedEffect.UnattendedDone(event.resultCode)
        return CustomerMiaToUnattendedResult.Effect(effect)
    }
}
