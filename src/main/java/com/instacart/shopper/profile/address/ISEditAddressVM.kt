/*
 * View model for the address edit screen: it holds the driver repository API, and on each input
 * change ValidatedStateSupplier returns a copy of the state with the new inputs and their
 * blank-check validity.
 */
package com.instacart.shopper.profile.address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.api.driver.ISDriverRepoApi

class ISEditAddressVM(
    application: Application,
    val driverRepoApi: ISDriverRepoApi
) : AndroidViewModel(application), LifecycleObserver {

    /** The state with the new inputs and their validity. */
    fun onInputsChanged(state: ISEditAddressViewState, inputs: FieldInputs): ISEditAddressViewState =
        ValidatedStateSupplier(state, inputs, this).get()
}
