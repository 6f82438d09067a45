package com.instacart.shopper.earnings.adddebitcard

import android.app.Application
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import io.reactivex.rxjava3.core.Single

class ISAddDebitCardVM(
    val app: Application,
    val paymentMethodsApi: PaymentMethodsApiImpl,
    val driverRepo: ISDriverRepoApi,
    val config: ShoppingConfiguration,
    val countryStrategyFactory: CountryStrategyFactoryImpl
) : AndroidViewModel(app) {

    /**
     * Resolved on first use and kept afterwards.
     */
    private val res : Resources by lazy { app.resources }

    /**
     * Never succeeds; subscribers get the resolved message as the error's message.
     */
    fun saveCardError(@StringRes errorMessageResId: Int): Single<Any> {
        return Single.error(Throwable(res.getString(errorMessageResId)))
    }
}
