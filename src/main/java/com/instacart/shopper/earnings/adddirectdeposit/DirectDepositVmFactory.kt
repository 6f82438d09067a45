/*
 * Builds DirectDepositVM instances for a ViewModelProvider, passing along the context, analytics,
 * driver repo, configuration and banking, roulette, payment-methods and Stripe collaborators it
 * was constructed with.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.earnings.adddirectdeposit.roulette.DirectDepositRouletteImpl
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import com.instacart.shopper.earnings.stripe.StripeCreatorImpl

class DirectDepositVmFactory(
    val context: ContextThemeWrapper,
    val analytics: ISAnalyticsApi,
    val driverRepo: ISDriverRepoApi,
    val config: ShoppingConfiguration,
    val countryStrategyFactory: CountryStrategyFactoryImpl,
    val directDepositRoulette: DirectDepositRouletteImpl,
    val paymentMethodsApi: PaymentMethodsApiImpl,
    val stripeCreator: StripeCreatorImpl
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime because of generic erasure; the isAssignableFrom
     * test guards it instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // Accepts DirectDepositVM or any of its supertypes, so create(ViewModel::class.java) also
        // returns a DirectDepositVM; any other requested class throws IllegalArgumentException.
        return if (c.isAssignableFrom(DirectDepositVM::class.java)) {
            // Each call constructs a fresh view model sharing the same dependency instances.
            DirectDepositVM(context, analytics, driverRepo, config, countryStrategyFactory, directDepositRoulette, paymentMethodsApi, stripeCreator) as T
        } else throw IllegalArgumentException("Unexpected class: DirectDepositVM")
    }
}
