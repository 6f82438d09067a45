/*
 * Creates ISAddDebitCardVM from the injected dependencies and rejects any other requested view
 * model class.
 */
package com.instacart.shopper.earnings.adddebitcard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl

class ISAddDebitCardVMFactory(
        val application: Application,
        val paymentMethodsApi: PaymentMethodsApiImpl,
        val driverRepo: ISDriverRepoApi,
    val config: ShoppingConfiguration,
    val countryStrategyFactory: CountryStrategyFactoryImpl
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // Passes when c is ISAddDebitCardVM or one of its supertypes, such as ViewModel; a request
        // for any other class throws.
        if(!c.isAssignableFrom(ISAddDebitCardVM :: class.java)) {
            throw IllegalStateException("Unknown ViewModel class")
        }
        // The unchecked cast holds at runtime because c is ISAddDebitCardVM or one of its
        // supertypes.
        return ISAddDebitCardVM(application, paymentMethodsApi, driverRepo,  config, countryStrategyFactory) as T
    }
}
