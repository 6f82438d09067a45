/*
 * Runs a password login screen as an MVI view model. eventToResults turns UI events into
 * ISLce-wrapped results, updateStateWithResult folds each result into PasswordLoginState, and
 * resultsToEffects turns some Content results into one-shot navigation effects. Screen load
 * fetches supported countries and a device-profiling session, and the reducer saves both into
 * state. Login then reads that state back through getViewState, using its currentCountry for
 * validation and its sessionId for authentication, so it uses whatever those fields hold when the
 * click arrives. Deeplink and sheet callbacks feed events back in through processInput instead of
 * calling the pipeline directly.
 */
package com.instacart.shopper.login.password

import android.app.Application
import android.os.Bundle
import com.instacart.shopper.login.utils.SupportedCountriesProvider
import com.instacart.events.EventCollector
import com.instacart.events.shoppers.activation.SuccessfulLogin
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISConversionEvent
import com.instacart.shopper.auth.AuthIdentityContext
import com.instacart.shopper.auth.AuthenticationException
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.login.utils.LoginMethod
import com.instacart.shopper.login.utils.R
import com.instacart.shopper.login.utils.countrySelectorSheetSpec
import com.instacart.shopper.login.utils.logSuccessfulLogin
import com.instacart.shopper.login.utils.makeAuthParams
import com.instacart.shopper.login.utils.withRegion
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.security.profiling.DeviceProfiler
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * The initial state puts prefillPhoneNum into the phone field, turning null into an empty string,
 * and starts the password empty.
 */
class PasswordLoginVM(
    private val app: Application,
    private val authRepo: AuthenticationRepoApiImpl,
    private val deviceProfiler: DeviceProfiler,
    private val analytics: ISAnalyticsApi,
    private val eventCollector: EventCollector,
    private val supportedCountriesProvider: SupportedCountriesProvider,
    private val diagnosticsNetwork: DiagnosticsNetwork,
    private val analyticsBuilder: ISAnalyticsDataBuilderFactoryImpl,
    private val configuration: ShoppingConfiguration,
    private val pushNotifications: PushNotificationHelper,
    @Named("phone_number") prefillPhoneNum: String?,
) :
    ISMviVM<PasswordLoginEvent, PasswordLoginResult, PasswordLoginState, PasswordLoginEffect>(
        PasswordLoginState(phone = FormField(prefillPhoneNum.orEmpty()), password = FormField(""))
    ) {

    override fun eventToResults(events: Observable<PasswordLoginEvent>): Observable<ISLce<PasswordLoginResult>> {
        // switchMap drops any country or profiling request still running when another ScreenLoad
        // arrives, so only the latest load reaches the reducer.
        val screenLoad = events.ofType(PasswordLoginEvent.ScreenLoad::class.java)
            .switchMap {
                // Countries are wrapped as Loading so the reducer merges them without clearing
                // isLoading. The current country is looked up by the network country key and falls
                // back to Country() when the key has no entry. A failure becomes a packet-less
                // Error, which the reducer handles in its generic branch.
                val remoteCountries = supportedCountriesProvider
                    .getCountries()
                    .toObservable()
                    .map<ISLce<PasswordLoginResult>> { countries ->
                        ISLce.Loading(
                            PasswordLoginResult.ScreenLoad(
                                supportedCountries = countries,
                                currentCountry = countries[diagnosticsNetwork.getNetworkCountry(app)] ?: Country()
                            )
                        )
                    }
                    .onErrorReturn { ex -> ISLce.Error(throwable = ex) }

                // This result is wrapped as Content, so it clears isLoading. Only sessionId is
                // set, and the reducer keeps existing values for the fields left null.
                val sessionProfile = deviceProfiler.profileDevice(emptyList())
                    .map<ISLce<PasswordLoginResult>> { ISLce.Content(PasswordLoginResult.ScreenLoad(sessionId = it.sessionId)) }
                    .onErrorReturn { ex -> ISLce.Error(throwable = ex) }

                // The two sources are merged, so their results can arrive in either order, and the
                // reducer handles either order because each result only overwrites non-null
                // fields.
                Observable.merge(remoteCountries, sessionProfile)
            }

        val createNewAccountClicked = events
            .ofType(PasswordLoginEvent.CreateNewAccountClicked::class.java)
            .map<ISLce<PasswordLoginResult>> {
                // Tracking runs inside map, so one analytics event is sent for each click that
                // reaches this stream.
                analytics.track(analyticsBuilder.forTracking("login_with_password.create_account_clicked"))
                ISLce.Content(PasswordLoginResult.CreateAccountClicked())
            }

        val forgotPasswordClicked = events
            .ofType(PasswordLoginEvent.ForgotPasswordClicked::class.java)
            .map<ISLce<PasswordLoginResult>> {
                analytics.track(analyticsBuilder.forTracking("login_with_password.forgot_password_clicked"))
                ISLce.Content(PasswordLoginResult.ForgotPasswordClicked())
            }

        val countryChanged = events
            .ofType(PasswordLoginEvent.CountrySelected::class.java)
            .map<ISLce<PasswordLoginResult>> { ISLce.Content(PasswordLoginResult.CountryChanged(it.country)) }

        // Fields are validated against the latest view state before authenticating
        val login = events
            .ofType(PasswordLoginEvent.LoginClicked::class.java)
            .throttleFirst(1, TimeUnit.SECONDS, Schedulers.io())
            .withLatestFrom(getViewState()) { loginPacket, reducerState ->
                val localCountry = reducerState.currentCountry

                // The entered number is first passed through withRegion for the selected country
                // and then matched against that country's phoneRegex. On a mismatch, the localized
                // message is both tracked and attached to the field.
                val phoneError = if (!localCountry.phoneRegex.matches(withRegion(loginPacket.phone, localCountry))) {
                    app.getString(R.string.is_login_invalid_phone).also {
                        trackFieldError("phone", it)
                    }
                } else null

                // Passwords of two or fewer characters are rejected. For example, "ab" fails and
                // "abc" passes.
                val passwordError = if (loginPacket.password.length <= 2) {
                    app.getString(com.instacart.shopper.login.password.impl.R.string.is_login_invalid_password).also {
                        trackFieldError("password", it)
                    }
                } else null

                val newPhoneField = FormField(loginPacket.phone, phoneError)
                val newPasswordField = FormField(loginPacket.password, passwordError)

                // Clicks within one second of an accepted click are dropped by throttleFirst.
                // Clicks are also dropped until getViewState has emitted once, because
                // withLatestFrom has no state to pair them with. Each accepted click returns an
                // inner Observable, which the later flatMap flattens.
                val loginFields = newPhoneField to newPasswordField

                val (phoneField, passwordField) = loginFields
                // An invalid field returns before authenticate runs and before the Loading below.
                // The request is never sent, and isLoading is not switched on.
                if (phoneField.hasError || passwordField.hasError) {
                    // The validation failure is sent as Error rather than Content.
                    // resultsToEffects only reads Content, so no navigation follows, and the
                    // reducer copies the flagged fields into state.
                    return@withLatestFrom Observable.just<ISLce<PasswordLoginResult>>(
                        ISLce.Error(
                            PasswordLoginResult.LoginResponse(phoneField, passwordField, null)
                        )
                    )
                }

                // The region-applied number is sent as the username and computed again for the
                // identity context.
                val phone = withRegion(phoneField.value, localCountry)
                // startWith puts Loading(null) in front of the request, so the reducer sets
                // isLoading before the Content or Error result clears it.
                authRepo
                    .authenticate(
                        params = makeAuthParams(
                            sessionId = reducerState.sessionId,
                            "grant_type" to "password",
                            "username" to phone,
                            "password" to passwordField.value
                        ),
                        context = AuthIdentityContext(
                            isLogin = true,
                            phoneNumber = withRegion(phoneField.value, localCountry)
                        )
                    )
                    .map {
                        // Tokens are stored inside map, before the Content result is emitted, so
                        // they are already set when resultsToEffects reacts with
                        // NavigateToNextScreen.
                        authRepo.setAuthenticationTokens(it)

                        logSuccessfulLogin(LoginMethod.Password)

                        eventCollector.track(SuccessfulLogin("password"))
                        analytics.trackConversionEvent(
                            ISConversionEvent.Login,
                            Bundle().apply { putString("method", "password") }
                        )

                        val event = analyticsBuilder.forTracking("authenticate.success")
                        event.properties["grant_type"] = "password"

                        analytics.track(event)

                        // Both fields passed validation and error is null, which resultsToEffects
                        // reads as a successful login.
                        PasswordLoginResult.LoginResponse(phoneField, passwordField, null)
                    }
                    .toObservable()
                    .map<ISLce<PasswordLoginResult>> { ISLce.Content(it) }
                    .onErrorReturn { ex ->
                        val analyticsEvent = analyticsBuilder.forTracking("authenticate.failure")
                        // An AuthenticationException is passed to the state as is. Any other
                        // failure is replaced by a generic localized message, while the original
                        // exception is still kept as the Error's throwable.
                        analyticsEvent.properties["grant_type"] = "password"

                        analytics.track(analyticsEvent)

                        ISLce.Error(
                            PasswordLoginResult.LoginResponse(
                                phoneField, passwordField,
                                error = (ex as? AuthenticationException) ?: Throwable(
                                    app.getString(R.string.text_login_failed)
                                )
                            ),
                            ex
                        )
                    }
                    .startWith(Observable.just(ISLce.Loading(null)))
            }
            .flatMap { it }

        // Support, input and country events map straight to results with no extra work.
        val contactSupport = events
            .ofType(PasswordLoginEvent.ContactSupport::class.java)
            .map<ISLce<PasswordLoginResult>> { ISLce.Content(PasswordLoginResult.ContactSupport()) }

        val phoneInputChanged = events
            .ofType(PasswordLoginEvent.PhoneInputChanged::class.java)
            .map<ISLce<PasswordLoginResult>> { ISLce.Content(PasswordLoginResult.PhoneInputChanged(it.phone)) }

        val passwordInputChanged = events
            .ofType(PasswordLoginEvent.PasswordInputChanged::class.java)
            .map<ISLce<PasswordLoginResult>> { ISLce.Content(PasswordLoginResult.PasswordInputChanged(it.password)) }

        // startWith emits a single Loading when the stream is subscribed, not on each click. The
        // reducer treats a null-packet Loading as isLoading = true.
        val countryClicked = events
            .ofType(PasswordLoginEvent.CountryClicked::class.java)
            .map { PasswordLoginResult.CountryClicked }
            .map<ISLce<PasswordLoginResult>> { ISLce.Content(it) }
            .onErrorReturn { ex -> ISLce.Error(throwable = ex) }
            .startWith(Observable.just(ISLce.Loading()))

        // The deeplink emits nothing itself. It replays the three events through processInput, so
        // the login goes through the same throttling, validation and authentication as a tap.
        val convenienceLogin = events
            .ofType(PasswordLoginEvent.ConvenienceLoginDeeplink::class.java)
            .flatMap {
                // The input events come first so the state shows the deeplinked values. Validation
                // itself reads the values carried by LoginClicked.
                processInput(PasswordLoginEvent.PhoneInputChanged(it.phone))
                processInput(PasswordLoginEvent.PasswordInputChanged(it.password))
                processInput(PasswordLoginEvent.LoginClicked(it.phone, it.password))
                Observable.empty<ISLce<PasswordLoginResult>>()
            }

        // Every stream branches from the same events source, and their results are merged into one
        // stream for the reducer and the effects.
        return Observable
            .mergeArray(
                screenLoad,
                createNewAccountClicked,
                forgotPasswordClicked,
                countryChanged,
                login,
                contactSupport,
                phoneInputChanged,
                passwordInputChanged,
                countryClicked,
                convenienceLogin
            )
    }

    /**
     * The field name is added to the event key, as in "login_with_password.invalid_field.phone",
     * and the message is attached as the error property.
     */
    private fun trackFieldError(value: String, error: String) {
        val event = analyticsBuilder.forTracking("login_with_password.invalid_field.${value}")
        event.with(ISAnalytics.Prop("error") to error)
        analytics.track(event)
    }

    /**
     * Nothing is tracked when the throwable has no message.
     */
    private fun trackLoginError(throwable: Throwable) {
        throwable.message?.apply {
            val event = analyticsBuilder.forTracking("login_with_password.error")
            event.properties["is_v2"] = true
            event.with(ISAnalytics.Prop("error") to this)

            analytics.track(event)
        }
    }

    /**
     * Only Content results can produce effects. Validation failures and authentication failures
     * both arrive as Error, so neither triggers navigation. concatMap keeps effects in the same
     * order as their results.
     */
    override fun resultsToEffects(results: Observable<ISLce<PasswordLoginResult>>): Observable<PasswordLoginEffect> {
        return results
            .ofType(ISLce.Content::class.java)
            .concatMap { lce ->
                when (val contentPacket = lce.contentPacket as PasswordLoginResult) {
                    is PasswordLoginResult.LoginResponse -> {
                        // Navigate if there are no errors in the login
                        // UI errors are handled by the view (reducer)
                        if (contentPacket.error == null && contentPacket.phone.error == null && contentPacket.password.error == null) {
                            // Navigation needs no top-level error and no error on either field.
                            Observable.just(PasswordLoginEffect.NavigateToNextScreen())
                        } else Observable.empty()
                    }
                    is PasswordLoginResult.ForgotPasswordClicked -> {
                        Observable.just(PasswordLoginEffect.ShowForgetPassword())
                    }
                    is PasswordLoginResult.CreateAccountClicked -> {
                        Observable.just(PasswordLoginEffect.NavigateToCreateAccount())
                    }
                    is PasswordLoginResult.ContactSupport -> {
                        Observable.just(PasswordLoginEffect.DisplayInAppSupport())
                    }
                    else -> Observable.empty()
                }
            }
    }

    /**
     * The helper below swaps in a ConnectException only when getNoConnectivity returns a message.
     * Otherwise it keeps the Error's own throwable, which can be null.
     */
    override fun updateStateWithResult(
        state: PasswordLoginState,
        result: ISLce<PasswordLoginResult>
    ): PasswordLoginState {
        fun ISLce.Error<*>.throwableFallbackToConnectException(): Throwable? {
            return diagnosticsNetwork.getNoConnectivity(app)?.let { ConnectException(it) } ?: throwable
        }

        return when (result) {
            is ISLce.Loading -> {
                when (val loadingPacket = result.loadingPacket) {
                    is PasswordLoginResult.ScreenLoad -> {
                        // Null fields in the packet keep the current state values, and isLoading
                        // is left unchanged.
                        state.copy(
                            sessionId = loadingPacket.sessionId ?: state.sessionId,
                            supportedCountries = loadingPacket.supportedCountries ?: state.supportedCountries,
                            currentCountry = loadingPacket.currentCountry ?: state.currentCountry
                        )
                    }
                    // e.g. login in progress with a null loading packet
                    else -> {
                        // This branch handles the Loading(null) sent ahead of each login request
                        // and the single Loading sent when the countryClicked stream is
                        // subscribed.
                        state.copy(isLoading = true)
                    }
                }
            }
            is ISLce.Error -> {
                val throwable = result.throwableFallbackToConnectException()
                when (val errorPacket = result.errorPacket) {
                    is PasswordLoginResult.LoginResponse -> {
                        // Only authentication failures carry a non-null error here. Validation
                        // failures were already tracked per field by trackFieldError.
                        errorPacket.error?.also {
                            trackLoginError(it)
                        }
                        // The fields are taken from the packet, so validation messages appear
                        // beside the inputs and the typed values are kept.
                        state.copy(
                            error = errorPacket.error,
                            errorDismissed = false,
                            isLoading = false,
                            phone = errorPacket.phone,
                            password = errorPacket.password
                        )
                    }
                    else -> {
                        // The throwable may be the ConnectException built from the connectivity
                        // message rather than the original failure.
                        throwable?.also {
                            trackLoginError(it)
                        }

                        state.copy(isLoading = false, error = throwable, errorDismissed = false)
                    }
                }
            }
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is PasswordLoginResult.ScreenLoad -> {
                        // Only the Content form of ScreenLoad clears isLoading. The Loading
                        // form merges fields without touching it.
                        state.copy(
                            isLoading = false,
                            sessionId = contentPacket.sessionId ?: state.sessionId,
                            supportedCountries = contentPacket.supportedCountries ?: state.supportedCountries,
                            currentCountry = contentPacket.currentCountry ?: state.currentCountry
                        )
                    }
                    is PasswordLoginResult.PhoneInputChanged -> {
                        // UI errors are reset upon writing and re-validated upon submit
                        state.copy(error = null, phone = FormField(contentPacket.phone))
                    }
                    is PasswordLoginResult.PasswordInputChanged -> {
                        // As with the phone field, typing clears the field error and the
                        // screen-level error until the next submit checks them again.
                        state.copy(error = null, password = FormField(contentPacket.password))
                    }
                    is PasswordLoginResult.CountryChanged -> {
                        // The phone field is emptied because its value was checked against the
                        // previous country's format.
                        state.copy(currentCountry = contentPacket.country, phone = FormField())
                    }
                    is PasswordLoginResult.CountryClicked -> {
                        // The sheet is built from the countries and selection currently in state.
                        // Picking an item sends CountrySelected back through processInput, and
                        // that returns here as CountryChanged.
                        state.copy(
                            sheetSpec = countrySelectorSheetSpec(
                                state.supportedCountries,
                                state.currentCountry,
                                onItemSelected = { processInput(PasswordLoginEvent.CountrySelected(it)) },
                                onSheetClose = {},
                            ).toSheetDelegate(),
                        )
                    }
                    is PasswordLoginResult.LoginResponse -> {
                        // Content only comes from a finished authentication, whose packet error is
                        // null, so in practice the final branch runs and returns the state
                        // unchanged.
                        if (contentPacket.error != null) {
                            state.copy(isLoading = false, error = contentPacket.error, errorDismissed = false, phone = contentPacket.phone, password = contentPacket.password)
                        } else if (contentPacket.phone.error != null || contentPacket.password.error != null) {
                            // This branch does not change isLoading.
                            state.copy(
                                errorDismissed = false,
                                phone = contentPacket.phone,
                                password = contentPacket.password
                            )
                        } else state
                    }
                    else -> state
                }
            }
        }
    }
}
