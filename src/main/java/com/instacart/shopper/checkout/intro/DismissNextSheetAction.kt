/*
 * A callback that, when invoked, asks the view model to show its fixed next modal sheet.
 */
package com.instacart.shopper.checkout.intro

class DismissNextSheetAction(
    private val vm: CheckoutIntroVM,
    private val nextModalSheet: CheckoutModalSheet
) : () -> Unit {
    override fun invoke() {
        vm.processInput(CheckoutIntroEvent.ShowNextModalSheet(nextCheckoutModalSheet = nextModalSheet))
    }
}
