/*
 * Copies the view state with the new inputs and their recomputed validity, leaving driver and save
 * status as they were.
 */
package com.instacart.shopper.profile.address

import io.reactivex.rxjava3.functions.Supplier

class ValidatedStateSupplier(
    private val state: ISEditAddressViewState,
    private val inputs: FieldInputs,
    private val vm: ISEditAddressVM
) : Supplier<ISEditAddressViewState> {

    override fun get(): ISEditAddressViewState {
        // A field is valid once it has a non-whitespace character: "  " is blank, so that flag is
        // false.
        val validity = InputValidity(
            !inputs.streetAddress.isBlank(),
            !inputs.city.isBlank(),
            !inputs.state.isBlank(),
            !inputs.zipCode.isBlank()
        )
        return state.copy(inputs = inputs, validity = validity)
    }
}
