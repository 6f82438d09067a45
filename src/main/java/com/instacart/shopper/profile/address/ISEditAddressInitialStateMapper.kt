/*
 * Builds the opening edit-address view state for a driver, with default field inputs and with
 * validity and save status both null.
 */
package com.instacart.shopper.profile.address

import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.functions.Function

object ISEditAddressInitialStateMapper: Function<ISDriver, ISEditAddressViewState> {

    override fun apply(driver: ISDriver): ISEditAddressViewState =
        ISEditAddressViewState(
            driver!!,
            FieldInputs(),
            null,
            null
        )
}
