/*
 * Runs the sign-up screen as an MVI view model: UI events become results, results are folded into
 * a CreateAccountState, and some results also produce one-off navigation effects. A screen load
 * builds a device profiling session and loads the supported countries. A create-account click
 * checks the form locally and only calls the repository when every field passes, then maps the
 * server's answer to a created, field-error or signup-blocker result. Country and signup-blocker
 * sheets are built into state with callbacks that feed new events back through processInput, so
 * they re-enter the same pipeline.
 */
package com.instacart.shopper.create.account

import android.app.Application
import android.os.Bundle
import android.util.Patterns
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.events.EventCollector
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISConversionEvent
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.create.account.CreateAccountEffect.*
import com.instacart.shopper.create.account.CreateAccountEvent.*
import com.instacart.shopper.create.account.CreateAccountResult.*
import com.instacart.shopper.create.account.impl.R
import com.instacart.shopper.data.account.ISAccount
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.log.Codeowner_sharedshopper_create_accountimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.login.utils.SupportedCountriesProvider
import com.instacart.shopper.login.utils.countrySelectorSheetSpec
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.security.profiling.DeviceProfiler
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.instacart.events.shoppers.activation.SuccessfulSignup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.io.IOException
import java.util.regex.Pattern

/**
 * The starting state is a default CreateAccountState. The real session id, countries and selected
 * country arrive only once a ScreenLoad event has been processed.
 */
class CreateAccountVM(
    private val repo: AuthenticationRepoApiImpl,
    private val deviceProfiler: DeviceProfiler,
    private val app: Application,
    private val analytics: ISAnalyticsApi,
    private val eventCollector: EventCollector,
    private val supportedCountriesProvider: SupportedCountriesProvider,
    private val diagnosticsNetwork: DiagnosticsNetwork,
    private val analyticsBuilder: ISAnalyticsDataBuilderFactoryImpl,
    private val configuration: PreferenceBackedShopperConfig,
) : ISMviVM<CreateAccountEvent, CreateAccountResult, CreateAccountState, CreateAccountEffect>(CreateAccountState()) {

    /**
     * The platform email pattern. It is used only on the submit path, and only after the
     * empty-email check has passed.
     */
    private val emailMatcher: Pattern = Patterns.EMAIL_ADDRESS

    /**
     * Splits the event stream by type and handles each type in its own branch, then merges the
     * branches. Only ScreenLoad and CreateAccountClicked do work that can fail or take time. Those
     * two emit Loading before their outcome, and both turn errors into ISLce.Error instead of
     * ending the merged stream.
     */
    override fun eventToResults(actions: Observable<CreateAccountEvent>): Observable<ISLce<CreateAccountResult>> {
        return Observable.mergeArray(
            actions.ofType(ScreenLoad::class.java).flatMap {
                // zip pairs the first device profile with the country list, so the result waits
                // for both. If either fails, the whole load becomes an Error.
                Observables.zip(
                    deviceProfiler.profileDevice(emptyList()),
                    supportedCountriesProvider.getCountries().toObservable()
                ).map {
                    // The session id comes from the device profile. The privacy-choices URL and
                    // eligibility are read from configuration at the moment the load completes.
                    ScreenLoadResult(it.first.sessionId, it.second, PrivacyChoicesData(
                        configuration.cpraPrivacyChoicesUrl,
                        configuration.eligibleLoggedOutPrivacyChoices
                    ))
                }
                    .map<ISLce<CreateAccountResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
                    .startWithItem(ISLce.Loading())
            },
            actions.ofType(CreateAccountClicked::class.java).flatMap { event ->

                // Australian (+61) numbers entered with the leading trunk zero are sent without it
                var phoneNumber = event.phone
                // Example: "0412345678" with calling code 61 is 10 characters long and starts with
                // "0", so "412345678" is sent. A 9-digit number, or the same digits under another
                // country, is left as typed.
                if (phoneNumber.length == 10
                    && phoneNumber.startsWith("0")
                    && event.selectedCountry.callingCode == 61L
                ) {
                    phoneNumber = phoneNumber.subSequence(1, phoneNumber.length).toString()
                }

                // Only the account sent to the repository uses the trimmed phone number. The phone
                // field's check and the value passed on after success both use event.phone as
                // typed.
                val account = ISAccount(
                    firstName = event.firstName,
                    lastName = event.lastName,
                    email = event.email,
                    phone = phoneNumber,
                    zipCode = event.zipCode,
                    referralCode = event.referralCode
                )

                // Each field is checked on its own, and none stops the others from being checked.
                // This lets every error be shown and tracked in one pass.
                val firstNameField = when {
                    event.firstName.isEmpty() -> FormField(
                        event.firstName,
                        app.getString(R.string.is_create_account_required_field)
                    )
                    else -> FormField(event.firstName, null)
                }

                val lastNameField = when {
                    event.lastName.isEmpty() -> FormField(
                        event.lastName,
                        app.getString(R.string.is_create_account_required_field)
                    )
                    else -> FormField(event.lastName, null)
                }

                // The empty check comes first, so an empty email shows the required-field message
                // and not the invalid-email one.
                val emailField = when {
                    event.email.isEmpty() -> FormField(
                        event.email,
                        app.getString(R.string.is_create_account_required_field)
                    )
                    !emailMatcher.matcher(event.email).matches() -> FormField(
                        event.email,
                        app.getString(R.string.is_create_account_invalid_email)
                    )
                    else -> FormField(event.email, null)
                }

                // The phone must be numeric in every case. Calling code 1 also needs exactly 10
                // characters, and calling code 61 needs 9 or 10. Other countries only need it to
                // be numeric. Example: "555123456" under code 1 fails on length, while the same
                // text under code 61 passes.
                val phoneField = when (StringExt.isNumeric(event.phone) &&
                        !(event.selectedCountry.callingCode == 1L && (event.phone.length != 10)) &&
                        !(event.selectedCountry.callingCode == 61L && (event.phone.length !in 9..10))
                ) {
                    true -> FormField(event.phone, null)
                    else -> FormField(
                        event.phone,
                        app.getString(com.instacart.shopper.login.utils.R.string.is_login_invalid_phone)
                    )
                }

                // The postal code regex and its error message both come from the selected country,
                // so changing the country changes which zip codes are accepted. The regex must
                // match the whole input.
                val zipField = when {
                    !event.selectedCountry.postalCodeValidationRegex.toRegex().matches(event.zipCode) -> FormField(
                        event.zipCode,
                        event.selectedCountry.postalCodeValidationMessage
                    )
                    else -> FormField(event.zipCode, null)
                }

                // The referral code is never checked locally. It can only get an error from the
                // server's validation response.
                val referralCodeField = FormField(event.referralCode)

                // The referral field is left out of this check on purpose of shape: any local
                // error on the other five fields skips the network call.
                if (listOf(
                        firstNameField,
                        lastNameField,
                        emailField,
                        phoneField,
                        zipField,
                    ).any { it.error != null }
                ) {
                    // One analytics event is sent for each invalid field, using the snake_case
                    // field names that the server's validation errors also use.
                    firstNameField.error?.let { trackFieldError("first_name", it) }
                    lastNameField.error?.let { trackFieldError("last_name", it) }
                    emailField.error?.let { trackFieldError("email", it) }
                    phoneField.error?.let { trackFieldError("phone", it) }
                    zipField.error?.let { trackFieldError("zip_code", it) }

                    // Local failures are returned as Content, not Error, so the form keeps its
                    // values and shows per-field messages without setting the error state.
                    Observable.just<ISLce<CreateAccountResult>>(
                        ISLce.Content(
                            AccountCreationErrorResult(
                                firstNameField,
                                lastNameField,
                                emailField,
                                phoneField,
                                zipField,
                                referralCodeField
                            )
                        )
                    )
                } else {
                    // take(1) reads the current state once, for the session id and selected
                    // country set by ScreenLoad. flatMapSingle then makes exactly one
                    // createAccount call for this click.
                    viewState.take(1).flatMapSingle {
                        // The copy is built from the form values plus the current state's session
                        // id and the selected country's id and calling code. The arguments are
                        // positional, so their order must follow ISAccount's constructor.
                        account.copy(
                            account.firstName,
                            account.lastName,
                            account.email,
                            account.phone,
                            event.zipCode,
                            event.referralCode,
                            it.sessionId,
                            it.selectedCountry.id,
                            it.selectedCountry.callingCode
                        ).let { repo.createAccount(it) }
                    }
                        .map<ISLce<CreateAccountResult>> { result ->
                            val signupBlocker = result.signupBlocker
                            // A signup blocker takes priority over validation errors. When there
                            // is neither, the account counts as created.
                            when {
                                // The blocker becomes a sheet in updateStateWithResult. It does
                                // not navigate here.
                                signupBlocker != null -> ISLce.Content(ShowSignUpBlockerSheetResult(signupBlocker))
                                // Every field's error is replaced by the server's message for the
                                // matching field name, or by null when the server did not name
                                // that field. Local errors are all null on this path, so only
                                // server messages remain.
                                CollectionExt.isNotEmptyNorNull(result.validationErrors) -> {
                                    ISLce.Content(
                                        AccountCreationErrorResult(
                                            firstName = firstNameField.copy(error = result.validationErrors?.find { it.field == "first_name" }?.message),
                                            lastName = lastNameField.copy(error = result.validationErrors?.find { it.field == "last_name" }?.message),
                                            email = emailField.copy(error = result.validationErrors?.find { it.field == "email" }?.message),
                                            phone = phoneField.copy(error = result.validationErrors?.find { it.field == "phone" }?.message),
                                            zip = zipField.copy(error = result.validationErrors?.find { it.field == "zip_code" }?.message),
                                            referralCode = referralCodeField.copy(error = result.validationErrors?.find { it.field == "referral_code" }?.message)
                                        )
                                    )
                                }

                                else -> {
                                    // This passes the phone as typed, before any +61 leading zero
                                    // was removed, to the next screen.
                                    ISLce.Content(
                                        AccountCreatedResult(
                                            phone = phoneField.value
                                        )
                                    )
                                }
                            }
                        }
                        .onErrorReturn { ISLce.Error(null, it) }
                        .startWithItem(ISLce.Loading())
                }
            },
            actions.ofType(InputChanged::class.java).map {
                // A null field in the event means "unchanged". Each non-null one becomes a
                // FormField built from its value alone, which replaces the stored field in state.
                ISLce.Content(
                    InputChangedResult(
                        firstName = it.firstName?.let { FormField(it) },
                        lastName = it.lastName?.let { FormField(it) },
                        email = it.email?.let { FormField(it) },
                        phone = it.phone?.let { FormField(it) },
                        zip = it.zipCode?.let { FormField(it) },
                        referralCode = it.referralCode?.let { FormField(it) }
                    )
                )
            },
            actions.ofType(PrivacyPolicyClicked::class.java).map { ISLce.Content(
                NavigateToPrivacyPolicyResult(policyUrl = it.policyUrl)
            ) },
            actions.ofType(NavigateToCPRAPrivacyChoicesClicked::class.java).map { ISLce.Content(
                NavigateToCPRAPrivacyChoicesResult(url = it.url)
            ) },
            actions.ofType(NavigateToPrivacyChoicesRoute::class.java).map { ISLce.Content(NavigateToPrivacyChoicesRouteResult()) },
            actions.ofType(LoginClicked::class.java)
                .map { ISLce.Content(NavigateToLoginResult()) },
            actions.ofType(TermsAndConditionsClicked::class.java).map { ISLce.Content(
                NavigateToTermsAndConditionsResult(termsUrl = it.termsUrl)
            ) },
            actions.ofType(CountrySelected::class.java).map {
                // The current form values travel with the selected country so the state update can
                // rebuild every field at the same time as it swaps the country.
                ISLce.Content(
                    CountrySelectedResult(
                        country = it.country,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        email = it.email,
                        phone = it.phone,
                        zipCode = it.zipCode,
                        referralCode = it.referralCode
                    )
                )
            },
            actions.ofType(CountryClicked::class.java)
                .map { ISLce.Content(CountryClickedResult()) },
            actions.ofType(NavigateToSignupBlockerLinkClicked::class.java)
                .map { ISLce.Content(NavigateToSignupBlockerLinkResult(it.link)) }
        )
    }

    /**
     * Only Content results can lead to effects. Loading and Error change state alone, and results
     * with no matching case emit nothing.
     */
    override fun resultsToEffects(results: Observable<ISLce<CreateAccountResult>>): Observable<CreateAccountEffect> {
        // concatMap keeps effects in the same order as their results, because each branch emits at
        // most one item straight away.
        return results.ofType(ISLce.Content::class.java)
            .concatMap { ev ->
                when (val result = ev.contentPacket) {
                    is AccountCreatedResult -> {
                        // A successful signup sends two analytics events, two conversion events, a
                        // log line and a SuccessfulSignup event before the navigation effect goes
                        // out.
                        analytics.track(ISAnalyticsDataBuilder("sign_up.success"))
                        analytics.trackConversionEvent(
                            ISConversionEvent.CompleteRegistration,
                            Bundle().apply { putString("method", "signup_form") }
                        )
                        analytics.trackConversionEvent(
                            ISConversionEvent.TutorialBegin,
                            null
                        )
                        val team = Codeowner_sharedshopper_create_accountimpl.CODEOWNER
                        // `!!` throws if a team is set but has no entry in teamTimberLoggers.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.i("account created")
                        eventCollector.track(SuccessfulSignup())
                        Observable.just(
                            NavigateToNextScreen(
                                phone = result.phone
                            )
                        )
                    }
                    is NavigateToLoginResult -> {
                        analytics.track(ISAnalyticsDataBuilder("sign_up.login_clicked"))
                        Observable.just(NavigateToLogin)
                    }
                    is NavigateToPrivacyChoicesRouteResult -> Observable.just(NavigateToPrivacyChoicesRouteEffect)
                    is NavigateToPrivacyPolicyResult -> Observable.just(NavigateToPrivacyPolicy(policyUrl = result.policyUrl))
                    is NavigateToCPRAPrivacyChoicesResult -> Observable.just(NavigateToPrivacyPolicy(policyUrl = result.url))
                    is NavigateToTermsAndConditionsResult -> Observable.just(NavigateToTermsAndConditions(termsUrl = result.termsUrl))
                    is NavigateToSignupBlockerLinkResult -> Observable.just(NavigateToSignupBlockerLink(result.link))
                    else -> Observable.empty()
                }
            }
    }

    /**
     * This is a pure fold over state, except for the analytics, logging and sheet callbacks it
     * sets up along the way. The Loading branch clears any previous error so an old failure does
     * not stay on screen during a retry.
     */
    override fun updateStateWithResult(
        state: CreateAccountState,
        result: ISLce<CreateAccountResult>
    ): CreateAccountState {
        // For an Error, a no-connectivity message, when there is one, is wrapped in an IOException
        // and shown in place of the original throwable. The original throwable is still what gets
        // logged and tracked.
        return when (result) {
            is ISLce.Loading -> state.copy(isLoading = true, error = null)
            is ISLce.Error -> state.copy(
                isLoading = false,
                error = diagnosticsNetwork.getNoConnectivity(app)?.let { IOException(it) }
                    ?: result.throwable
            ).also {
                // Log through the owning team's logger, or the shared one if no team is set
                val team = Codeowner_sharedshopper_create_accountimpl.CODEOWNER
                // This is the same team-logger lookup as in resultsToEffects, and it throws the
                // same way when the team has no logger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(result.throwable, "Unexpected error ${result.throwable?.message}")

                // The error property is the throwable's message, which can be null.
                val builder = ISAnalyticsDataBuilder("sign_up.error")
                builder.with(ISAnalytics.Prop("error") to (result.throwable?.message))
                analytics.track(builder)
            }
            is ISLce.Content -> when (val data = result.contentPacket) {
                is ScreenLoadResult -> {
                    // The network country is used as a key into the supported-countries map. When
                    // it is missing or has no entry there, a default Country() is selected.
                    val networkCountry = diagnosticsNetwork.getNetworkCountry(app)
                    // A brand-new state is built here, not a copy. Any field values, errors or
                    // sheet from before the load are discarded.
                    CreateAccountState(
                        isLoading = false,
                        sessionId = data.sessionId,
                        supportedCountries = data.supportedCountries,
                        selectedCountry = data.supportedCountries[networkCountry] ?: Country(),
                        privacyChoicesData = data.privacyChoicesData
                    )
                }

                is InputChangedResult -> state.copy(
                    firstName = data.firstName ?: state.firstName,
                    lastName = data.lastName ?: state.lastName,
                    email = data.email ?: state.email,
                    phone = data.phone ?: state.phone,
                    zip = data.zip ?: state.zip,
                    referralCode = data.referralCode ?: state.referralCode,
                )

                is AccountCreationErrorResult -> {
                    // One failure event is sent per error result, whether its field errors came
                    // from local checks or from the server.
                    analytics.track(ISAnalyticsDataBuilder("sign_up.failure"))
                    state.copy(
                        isLoading = false,
                        firstName = data.firstName,
                        lastName = data.lastName,
                        email = data.email,
                        phone = data.phone,
                        zip = data.zip,
                        referralCode = data.referralCode
                    )
                }
                is CountrySelectedResult -> {
                    // Every field is rebuilt from its value alone, so messages from an earlier
                    // submission are replaced along with the country.
                    state.copy(
                        selectedCountry = data.country,
                        firstName = FormField(data.firstName),
                        lastName = FormField(data.lastName),
                        email = FormField(data.email),
                        phone = FormField(data.phone),
                        zip = FormField(data.zipCode),
                        referralCode = FormField(data.referralCode)
                    )
                }

                is CountryClickedResult -> state.copy(
                    sheetSpec = countrySelectorSheetSpec(
                        countryMap = state.supportedCountries,
                        selected = state.selectedCountry,
                        onItemSelected = { country ->
                            processInput(
                                CountrySelected(
                                    country = country,
                                    firstName = state.firstName.value,
                                    lastName = state.lastName.value,
                                    zipCode = state.zip.value,
                                    email = state.email.value,
                                    phone = state.phone.value,
                                    referralCode = state.referralCode.value
                                )
                            )
                        },
                        onSheetClose = {}
                    ).toSheetDelegate()
                )

                is ShowSignUpBlockerSheetResult -> state.copy(
                    isLoading = false,
                    sheetSpec = SheetSpec.StandardSheet.ConfirmationSheet(
                        title = ValueText(data.blocker.title ?: ""),
                        description = ValueText(data.blocker.description ?: ""),
                        buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                            SheetSpec.Button(
                                ResourceText(R.string.is_create_account_sheet_close),
                                {}
                            ),
                            SheetSpec.Button(
                                ValueText(data.blocker.primaryAction?.text ?: ""),
                                {
                                    // When the primary action has a link, tapping the button sends
                                    // it back through the event pipeline, where resultsToEffects
                                    // turns it into a navigation effect. Without a link, the tap
                                    // only logs a warning.
                                    data.blocker.primaryAction?.link?.let {
                                        processInput(NavigateToSignupBlockerLinkClicked(it))
                                    } ?: run {
                                        val team = Codeowner_sharedshopper_create_accountimpl.CODEOWNER
                                        // This is the same team-logger lookup as above. It runs
                                        // only when the button is tapped, not when the sheet is
                                        // built.
                                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                        logger.w(IllegalStateException("No button link for SignupBlocker"))
                                    }
                                }
                            )
                        ),
                        onDismiss = {}
                    ).toSheetDelegate()
                )

                else -> state
            }
        }
    }

    /**
     * Sends one "sign_up.invalid_field" event carrying the field name and the message that was
     * shown. It is called only from the local-validation failure path.
     */
    private fun trackFieldError(fieldName: String, errorMessage: String) {
        val builder = ISAnalyticsDataBuilder("sign_up.invalid_field")
        builder.with(
            ISAnalytics.Prop("field_name") to fieldName,
            ISAnalytics.Prop("error") to errorMessage
        )
        analytics.track(builder)
    }
}
