/*
 * Drives the add-direct-deposit screen by turning UI events into results, folding those results
 * into a `DirectDepositVS` state, and deriving one-off view effects. Screen load fetches the
 * driver to learn their region, and each input change carries the raw field values into state. A
 * save click first validates only the fields for the driver's country. If they are valid, it
 * creates a Stripe bank-account token and posts it through the payment-methods API. Loading,
 * content and error outcomes travel as `ISLce` wrappers, so `updateStateWithResult` can toggle the
 * spinner and error text, while `resultsToEffects` reacts only to successful content.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.data.banking.ISCountryStrategy
import com.instacart.shopper.data.banking.create
import com.instacart.shopper.earnings.add.direct.deposit.impl.R
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositEvent.OnInputChanged
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositEvent.OnSaveClicked
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositEvent.ScreenLoad
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositEvent.ShowStripeTosClicked
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositResult.InputChangedResult
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositResult.OnSaveErrorResult
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositResult.SaveSuccessful
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositResult.ScreenLoadResult
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositResult.ShowStripeTosResult
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositVE.CloseView
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositVE.ShowStripTos
import com.instacart.shopper.earnings.adddirectdeposit.roulette.DirectDepositRouletteImpl
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import com.instacart.shopper.earnings.stripe.StripeCreatorImpl
import com.instacart.shopper.localization.region
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Starts from a default `DirectDepositVS()`, so the form fields, region and error begin at
 * whatever defaults that state class declares until the first results arrive.
 */
internal class DirectDepositVM(
    private val context: ContextThemeWrapper,
    private val analytics: ISAnalyticsApi,
    private val driverRepo: ISDriverRepoApi,
    private val config: ShoppingConfiguration,
    private val countryStrategyFactory: CountryStrategyFactoryImpl,
    private val directDepositRoulette: DirectDepositRouletteImpl,
    private val paymentMethodsApi: PaymentMethodsApiImpl,
    private val stripeCreator: StripeCreatorImpl
) : ISMviVM<DirectDepositEvent, DirectDepositResult, DirectDepositVS, DirectDepositVE>(DirectDepositVS()) {

    /**
     * Splits the event stream by event type into four independent pipelines and merges them.
     * Results from different events can therefore interleave, for example input changes arriving
     * while a save is still in flight.
     */
    override fun eventToResults(events: Observable<DirectDepositEvent>): Observable<ISLce<DirectDepositResult>> {
        return Observable.mergeArray<ISLce<DirectDepositResult>>(
            events.ofType(ShowStripeTosClicked::class.java)
                .map<ISLce<DirectDepositResult>> {
                    // Passes the locale from the event straight through. No network or validation
                    // happens here, and the effect is produced later in `resultsToEffects`.
                    ISLce.Content(ShowStripeTosResult(it.driverLocale))
                },

            events.ofType(ScreenLoad::class.java)
                .flatMap {
                    // `concatArray` guarantees that `Loading` is emitted before the driver
                    // lookup's outcome. The inner `onErrorReturn` turns a failed lookup into an
                    // `ISLce.Error` value, so the merged outer stream is not terminated and later
                    // events keep working.
                    Observable.concatArray(
                        Observable.just(ISLce.Loading(null)),
                        driverRepo.singleDriver()
                            .toObservable()
                            .map { it.region() }
                            .map<ISLce<DirectDepositResult>> {
                                // The region comes from the fetched driver through the `region()`
                                // extension. The reducer stores it so the view can decide which
                                // country's fields to show.
                                ISLce.Content(ScreenLoadResult(it))
                            }
                            .onErrorReturn { error -> ISLce.Error(null, error) }
                    )
                },

            events.ofType(OnInputChanged::class.java)
                .map<ISLce<DirectDepositResult>> {
                    // Every field of every country is copied on each change, even the ones the
                    // current region does not use. The state therefore always holds the latest
                    // text of all inputs.
                    ISLce.Content(
                        InputChangedResult(
                            it.routingNumber,
                            it.usAccountNumber,
                            it.transitNumber,
                            it.financialInstitution,
                            it.canadaAccNumber,
                            it.ausBsbNumber,
                            it.ausAccNumber
                        )
                    )
                },

            events.ofType(OnSaveClicked::class.java)
                .flatMap {
                    // Each save click starts its own chain, and `flatMap` does not cancel an
                    // earlier one still running. The driver is fetched again on each click, so
                    // validation uses the driver's current country rather than a cached value.
                    Observable.concatArray(
                        Observable.just(ISLce.Loading()),
                        driverRepo.singleDriver()
                            .flatMap { driver ->
                                val strategy = ISCountryStrategy.create(countryStrategyFactory, driver)
                                // Validation is chosen by the strategy's country, and only that
                                // country's fields get error messages. Any other country yields an
                                // `OnSaveErrorResult` with every error null, which lets it fall
                                // through to token creation.
                                val errors: OnSaveErrorResult = when (strategy.country) {
                                    ISCountryStrategy.Country.USA -> {
                                        OnSaveErrorResult(
                                            routingNumberError = when {
                                                // The blank check comes before the validity check.
                                                // An empty field therefore reports "missing" rather
                                                // than "invalid", and the strategy validator is
                                                // never asked about blank input.
                                                it.routingNumber.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isRoutingValid(it.routingNumber) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            },
                                            usAccountNumberError = when {
                                                it.usAccountNumber.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isAccountNumberValid(it.usAccountNumber) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            }
                                        )
                                    }
                                    // Canada needs three separate fields. The transit and
                                    // institution numbers are validated on their own here and only
                                    // joined later, when the Stripe routing number is built.
                                    ISCountryStrategy.Country.CANADA -> {
                                        OnSaveErrorResult(
                                            transitNumberError = when {
                                                it.transitNumber.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isTransitValid(it.transitNumber) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            },
                                            financialInstitutionError = when {
                                                it.financialInstitution.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isFinancialInstitutionValid(it.financialInstitution) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            },
                                            canadaAccNumberError = when {
                                                it.canadaAccNumber.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isAccountNumberValid(it.canadaAccNumber) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            }
                                        )
                                    }
                                    // For Australia the BSB is checked with the same
                                    // `isRoutingValid` call used for the US routing number. The
                                    // strategy created for the driver decides what format is
                                    // accepted.
                                    ISCountryStrategy.Country.AUS -> {
                                        OnSaveErrorResult(
                                            ausBsbNumberError = when {
                                                it.ausBsbNumber.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isRoutingValid(it.ausBsbNumber) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            },
                                            ausAccNumberError = when {
                                                it.ausAccNumber.isBlank() -> context.getString(R.string.field_is_missing)
                                                !strategy.isAccountNumberValid(it.ausAccNumber) -> context.getString(R.string.field_is_invalid)
                                                else -> null
                                            }
                                        )
                                    }
                                    else -> OnSaveErrorResult()
                                }

                                // Return errors if there are any or create a stripe token
                                if (errors.routingNumberError != null ||
                                    errors.usAccountNumberError != null ||
                                    errors.transitNumberError != null ||
                                    errors.financialInstitutionError != null ||
                                    errors.canadaAccNumberError != null ||
                                    errors.ausBsbNumberError != null ||
                                    errors.ausAccNumberError != null
                                ) {
                                    // The upcast makes both branches return
                                    // `Single<DirectDepositResult>`, so validation failures flow
                                    // downstream as ordinary content. The reducer then shows them
                                    // as field errors rather than as a screen error.
                                    return@flatMap Single.just(errors as DirectDepositResult)
                                } else {
                                    // The Stripe publishable key depends on both the country
                                    // strategy and the configured environment type, so each
                                    // country and environment can use a different Stripe account.
                                    val stripe = Stripe(context, strategy.stripeKey(config.envType))
                                    // This call blocks and can throw. It runs on the IO scheduler
                                    // because of the `subscribeOn` below, and any exception thrown
                                    // inside this `flatMap` lambda is routed by RxJava to the
                                    // `onErrorReturn` that produces `ISLce.Error`.
                                    val stripeToken = stripe.createBankAccountTokenSynchronous(
                                        BankAccountTokenParams(
                                            country = driver.country.iso3166alpha2,
                                            currency = driver.country.currencyCode,
                                            accountNumber = when (strategy.country) {
                                                // The account number sent to Stripe is taken from
                                                // the country-specific field that was just
                                                // validated.
                                                ISCountryStrategy.Country.USA -> it.usAccountNumber
                                                ISCountryStrategy.Country.CANADA -> it.canadaAccNumber
                                                ISCountryStrategy.Country.AUS -> it.ausAccNumber
                                                else -> "Client error"
                                            },
                                            routingNumber = when (strategy.country) {
                                                ISCountryStrategy.Country.USA -> it.routingNumber
                                                // The Canadian routing number is the transit number
                                                // followed by the institution number. For example,
                                                // transit "12345" and institution "678" give
                                                // "12345678".
                                                ISCountryStrategy.Country.CANADA -> "${it.transitNumber}${it.financialInstitution}"
                                                ISCountryStrategy.Country.AUS -> it.ausBsbNumber
                                                else -> "Client error"
                                            }
                                        )
                                    ).id
                                    // During onboarding, the analytics event is tracked and the
                                    // token is posted as a raw map straight to the endpoint.
                                    // Outside onboarding, the `savePaymentMethod` wrapper is used
                                    // instead.
                                    val endpointCall = if (it.isOnboarding) {
                                        // The analytics event is tracked when the request is
                                        // built, before the post is subscribed to, so it records
                                        // an attempted submit even if the post later fails.
                                        analytics.track("applicant.paperwork.direct_deposit_setup.submit")
                                        paymentMethodsApi.paymentMethodsEndpoint.postPaymentMethods(
                                            mutableMapOf(
                                                "stripe_token_id" to stripeToken,
                                                "stripe_token_type" to "bank_account",
                                                "tos" to driver.isInAppOnboardingComplete.not()
                                            )
                                        )
                                    } else {
                                        // This path also sends a 2FA request id read from the
                                        // "instant_cashout" shared preferences, or an empty string
                                        // when none is stored. In both paths, the last argument is
                                        // true exactly when in-app onboarding is not complete.
                                        paymentMethodsApi.savePaymentMethod(
                                            stripeToken,
                                            "bank_account",
                                            context.getSharedPreferences("instant_cashout", Context.MODE_PRIVATE)
                                                .getString("driver_2fa_request_id", null) ?: "",
                                            driver.isInAppOnboardingComplete.not()
                                        )
                                    }
                                    // The response body is discarded. Any successful emission
                                    // becomes `SaveSuccessful`, and a failed call propagates as an
                                    // error to the `onErrorReturn` below.
                                    endpointCall
                                        .map {
                                            // `SaveSuccessful` is a single object, so
                                            // `resultsToEffects` can match it with `is` and emit
                                            // `CloseView`.
                                            SaveSuccessful as DirectDepositResult
                                        }
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                            .map<ISLce<DirectDepositResult>> { result -> ISLce.Content(result) }
                            .onErrorReturn { error -> ISLce.Error(throwable = error) }
                    )
                }
        )
    }

    /**
     * Only `Content` results can become effects. `Loading` and `Error` results affect state alone,
     * so a failed save leaves the screen open.
     */
    override fun resultsToEffects(results: Observable<ISLce<DirectDepositResult>>): Observable<DirectDepositVE> {
        return results.ofType(ISLce.Content::class.java)
            .concatMap {
                // `concatMap` keeps effects in the same order as their results. The `when` acts as
                // a statement and returns early only for the two result types that map to an
                // effect.
                when (val content = it.contentPacket) {
                    is ShowStripeTosResult -> {
                        return@concatMap Observable.just(ShowStripTos(content.driverLocale) as DirectDepositVE)
                    }
                    is SaveSuccessful -> return@concatMap Observable.just(CloseView as DirectDepositVE)
                }
                // Every other content type, such as screen load, input changes or validation
                // errors, produces no effect.
                return@concatMap Observable.empty<DirectDepositVE>()
            }
    }

    /**
     * This is a pure reducer. Each result returns a copy of the previous state with only the
     * relevant parts replaced, so the field values and errors held in state persist across results
     * that do not touch them.
     */
    override fun updateStateWithResult(
        state: DirectDepositVS,
        result: ISLce<DirectDepositResult>
    ): DirectDepositVS {
        // `Loading` flips only the spinner flag. `Error` clears it and resolves a display message
        // against the app resources, leaving `error` null when there is no throwable.
        return when (result) {
            is ISLce.Loading -> state.copy(isLoading = true)
            is ISLce.Error -> state.copy(
                isLoading = false,
                error = result.throwable?.toPresentableError()?.message()?.getValue(context.resources)
            )
            else -> {
                // Screen load records the region. An input change replaces field values but keeps
                // each field's previous error, and evaluates the feature toggle on every change to
                // set `skipUpdatingNumbersUi`. A validation result keeps the values and replaces
                // every error at once, so fields that are now valid have their old message
                // cleared. Other results return the state unchanged.
                when (val res = result.content()) {
                    is ScreenLoadResult -> state.copy(
                        isLoading = false,
                        error = null,
                        skipUpdatingNumbersUi = false,
                        region = res.region
                    )
                    is InputChangedResult -> state.copy(
                        isLoading = false,
                        error = null,
                        skipUpdatingNumbersUi = directDepositRoulette.client.evaluate(
                            FeatureToggle("shopper_evaluate_earn_update_numbers_ui")
                        ),
                        routingNumber = FormField(res.routingNumber, state.routingNumber.error),
                        usAccountNumber = FormField(res.usAccountNumber, state.usAccountNumber.error),
                        transitNumber = FormField(res.transitNumber, state.transitNumber.error),
                        financialInstitution = FormField(
                            res.financialInstitution,
                            state.financialInstitution.error
                        ),
                        canadaAccNumber = FormField(res.canadaAccNumber, state.canadaAccNumber.error),
                        ausBsbNumber = FormField(res.ausBsbNumber, state.ausBsbNumber.error),
                        ausAccNumber = FormField(res.ausAccNumber, state.ausAccNumber.error)
                    )
                    is OnSaveErrorResult -> state.copy(
                        isLoading = false,
                        error = null,
                        skipUpdatingNumbersUi = false,
                        routingNumber = FormField(state.routingNumber.value, res.routingNumberError),
                        usAccountNumber = FormField(
                            state.usAccountNumber.value,
                            res.usAccountNumberError
                        ),
                        transitNumber = FormField(state.transitNumber.value, res.transitNumberError),
                        financialInstitution = FormField(
                            state.financialInstitution.value,
                            res.financialInstitutionError
                        ),
                        canadaAccNumber = FormField(
                            state.canadaAccNumber.value,
                            res.canadaAccNumberError
                        ),
                        ausBsbNumber = FormField(state.ausBsbNumber.value, res.ausBsbNumberError),
                        ausAccNumber = FormField(state.ausAccNumber.value, res.ausAccNumberError)
                    )
                    else -> state
                }
            }
        }
    }
}
