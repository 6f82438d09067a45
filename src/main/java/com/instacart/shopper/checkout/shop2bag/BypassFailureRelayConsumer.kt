/*
 * Forwards each bypass-update failure into the given view model's bypassFailureRelay, so failures
 * reach whatever observes that relay.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

internal class BypassFailureRelayConsumer(
    private val vm: Shop2BagVM
) : Consumer<Shop2BagResult.BypassUpdate.Failure> {

    @Throws(Exception::class)
    override fun accept(result: Shop2BagResult.BypassUpdate.Failure) {
        vm.bypassFailureRelay.accept(result)
    }
}
