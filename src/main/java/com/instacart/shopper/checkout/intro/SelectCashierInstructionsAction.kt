/*
 * A button callback that reports a cashier checkout choice to the view model, with fromSheet set
 * to true.
 */
package com.instacart.shopper.checkout.intro

class SelectCashierInstructionsAction(private val vm: CheckoutIntroVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            CheckoutIntroEvent.SwitchCheckoutInstructions(
                type = CheckoutInstructionType.CASHIER,
                fromSheet = true
            )
        )
    }
}
