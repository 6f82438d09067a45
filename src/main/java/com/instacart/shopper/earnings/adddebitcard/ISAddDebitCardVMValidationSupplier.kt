package com.instacart.shopper.earnings.adddebitcard

import io.reactivex.rxjava3.functions.Supplier

class ISAddDebitCardVMValidationSupplier(val state: ISAddDebitCardViewState, val inputs: FieldInputs, val vm: ISAddDebitCardVM) : Supplier<ISAddDebitCardViewState> {
    // rebuilds the state with the new inputs, each one valid when not blank
    override fun get(): ISAddDebitCardViewState {
        // A whitespace-only value counts as blank. No format checks happen here.
        val validity = InputValidity(
            !this.inputs.cardNumber.isBlank(),
            !this.inputs.expirationDate.isBlank(),
            !this.inputs.cvv.isBlank()
        )
        // Carries saveLce over so that validating doesn't reset the save status.
        return ISAddDebitCardViewState(this.inputs, validity, this.state.saveLce)
    }
}
