/*
 * Relays events raised by the move-item-done sheet's button into the view model's processInput.
 */
package com.instacart.shopper.delivering.activedelivery

internal class MoveItemDoneInputHandler(
    private val vm: ActiveDeliveryVM
) : (Event) -> Unit {

    override fun invoke(event: Event) {
        vm.processInput(event)
    }
}
