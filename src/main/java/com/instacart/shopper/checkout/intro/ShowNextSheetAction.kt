/*
 * A callback that sends a ShowNextModalSheet event for its fixed next sheet to the view model.
 */
package com.instacart.shopper.checkout.intro

class ShowNextSheetAction(
    private val vm: CheckoutIntroVM,
    private val nextModalSheet: CheckoutModalSheet
) : () -> Unit {
    override fun invoke() {
        vm.processInput(CheckoutIntroEvent.ShowNextModalSheet(nextCheckoutModalSheet = nextModalSheet))
    }
}
