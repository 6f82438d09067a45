/*
 * Lets a ViewModelProvider create ISEditAddressVM, whose constructor needs arguments, by passing
 * in the application and driver repository API that this factory holds.
 */
package com.instacart.shopper.profile.address

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.api.driver.ISDriverRepoApi

class ISEditAddressVMFactory(
    val application: Application,
    val driverRepoApi: ISDriverRepoApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        return when {
            // The check passes when c is ISEditAddressVM or a supertype of it, so the unchecked
            // cast to T holds; any other class throws.
            c.isAssignableFrom(ISEditAddressVM::class.java) -> {
                ISEditAddressVM(application, driverRepoApi) as T
            }
            else -> throw IllegalStateException("Unknown ViewModel class")
        }
    }
}
