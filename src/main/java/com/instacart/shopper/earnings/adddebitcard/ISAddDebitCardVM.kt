package com.instacart.shopper.earnings.adddebitcard

import android.app.Application
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.dataOrError
import com.stripe.android.model.Token
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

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

    private val disposables = CompositeDisposable()

    /**
     * Fetches the debit card form again on io; a failure is only logged. Disposed with the view
     * model.
     */
    fun getDebitCardForm() {
        disposables += paymentMethodsApi.paymentMethodsEndpoint.getDebitCardForm()
            .dataOrError()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> TimberLogger.w(e) })
    }

    /**
     * Asks Stripe for a card token from the state's inputs, with the key of the shopper's country.
     */
    fun getStripeToken(state: ISAddDebitCardViewState): Single<Token> =
        driverRepo.singleDriver()
            .flatMap(ISAddDebitCardVMGetStripeTokenFunction(this, state))
            .map { it as Token }

    /**
     * The state rebuilt with the new inputs and their validity.
     */
    fun processInputs(state: ISAddDebitCardViewState, inputs: FieldInputs): Flowable<ISAddDebitCardViewState> =
        Flowable.fromSupplier(ISAddDebitCardVMValidationSupplier(state, inputs, this))

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Never succeeds; subscribers get the resolved message as the error's message.
     */
    fun saveCardError(@StringRes errorMessageResId: Int): Single<Any> {
        return Single.error(Throwable(res.getString(errorMessageResId)))
    }
}
