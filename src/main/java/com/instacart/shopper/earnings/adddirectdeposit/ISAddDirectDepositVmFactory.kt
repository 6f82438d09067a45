/*
 * Builds the add-direct-deposit view model for a ViewModelProvider, passing along the context,
 * driver repository and payment methods API this factory was given.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl

class ISAddDirectDepositVmFactory(
    val context: ContextThemeWrapper,
    val driverRepo: ISDriverRepoApi,
    val paymentMethodsApi: PaymentMethodsApiImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class or any of its supertypes; any other
        // requested class throws below.
        if (modelClass.isAssignableFrom(ISAddDirectDepositVM::class.java)) {
            return ISAddDirectDepositVM(context, driverRepo, paymentMethodsApi) as T
        }
        throw IllegalArgumentException("Unexpected class: ISAddDirectDepositVM")
    }
}
