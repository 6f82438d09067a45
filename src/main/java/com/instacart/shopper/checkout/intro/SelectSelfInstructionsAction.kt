/*
 * A button callback that reports a self checkout choice to the view model, with fromSheet set to
 * true.
 */
package com.instacart.shopper.checkout.intro

class SelectSelfInstructionsAction(private val vm: CheckoutIntroVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            CheckoutIntroEvent.SwitchCheckoutInstructions(
                type = CheckoutInstructionType.SELF,
                fromSheet = true
            )
        )
    }
}
