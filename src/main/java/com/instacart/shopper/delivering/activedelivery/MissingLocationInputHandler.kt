/*
 * Forwards each event raised by the missing-location sheet back into the view model's
 * processInput.
 */
package com.instacart.shopper.delivering.activedelivery

internal class MissingLocationInputHandler(
    private val vm: ActiveDeliveryVM
) : (Event) -> Unit {

    override fun invoke(event: Event) {
        vm.processInput(
            event = event
        )
    }
}
