/*
 * Runs the phone and passkey login screen as an MVI view model. eventToResults turns each
 * LoginEvent type into a stream of ISLce results. updateStateWithResult folds every result into
 * LoginState, and resultsToEffects turns Content results into one-shot navigation or message
 * effects. Phone login checks the number, sends an SMS code, counts down to the next allowed
 * resend and trades the entered code for a token. Passkey login trades a credential assertion for
 * a token through the same onLoginWithToken path. Several streams read the latest LoginState
 * through getViewState, and callbacks stored in state feed new events back through processInput.
 */
package com.instacart.shopper.login.sms

import android.app.Activity
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.login.utils.SupportedCountriesProvider
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec
import com.instacart.events.EventCollector
import com.instacart.events.shoppers.activation.SuccessfulLogin
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.roulette.Features
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.auth.AuthIdentityContext
import com.instacart.shopper.auth.AuthenticationException
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.passkey.AssertionResult
import com.instacart.shopper.auth.passkey.authenticator.CredentialManagerPasskeyAuthenticator
import com.instacart.shopper.auth.passkey.featureswitch.PasskeyFeatureSwitchImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.core.utils.android.ext.findActivity
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.log.Codeowner_sharedshopper_login_smsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.LoginMethod
import com.instacart.shopper.login.utils.PasskeyAnalyticsImpl
import com.instacart.shopper.login.utils.R
import com.instacart.shopper.login.utils.Screen
import com.instacart.shopper.login.utils.SmsAuthType
import com.instacart.shopper.login.utils.countrySelectorSheetSpec
import com.instacart.shopper.login.utils.logSuccessfulLogin
import com.instacart.shopper.login.utils.makeAssertionParams
import com.instacart.shopper.login.utils.withRegion
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.otp.verification.phone.PhoneVerificationResult
import com.instacart.shopper.otp.verification.phone.SignInResult
import com.instacart.shopper.otp.verification.phone.SmsAuthApi
import com.instacart.shopper.otp.verification.phone.SmsAuthCredential
import com.instacart.shopper.otp.verification.phone.SmsAuthInvalidCodeException
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.security.profiling.DeviceProfiler
import com.instacart.shopper.util.LoginTimeFormatterImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import com.instacart.shopper.login.sms.impl.R as SmsR

/**
 * The initial state treats the login as GDPR when configuration.isGdpr is null. The injected
 * isSignupFlow is copied into the state and into every SmsVerification result.
 */
class LoginVM(
  private val smsAuthApi: Lazy<SmsAuthApi>,
  private val ctx: ContextThemeWrapper,
  private val authRepo: AuthenticationRepoApiImpl,
  private val deviceProfiler: DeviceProfiler,
  private val analytics: ISAnalyticsApi,
  private val eventCollector: EventCollector,
  private val supportedCountriesProvider: SupportedCountriesProvider,
  private val diagnosticsNetwork: DiagnosticsNetwork,
  private val roulette: RouletteApi,
  private val analyticsBuilder: ISAnalyticsDataBuilderFactoryImpl,
  private val passkeyAuthenticator: CredentialManagerPasskeyAuthenticator,
  private val passkeyFeatureSwitch: PasskeyFeatureSwitchImpl,
  private val passkeyAnalytics: PasskeyAnalyticsImpl,
  private val configuration: PreferenceBackedShopperConfig,
  private val loginRoulette: LoginRouletteImpl,
  private val loginTimeFormatter: LoginTimeFormatterImpl,
  private val computationScheduler: Scheduler,
  @Named("login_sms_is_signup_flow") private val isSignupFlow: Boolean,
) : ISMviVM<LoginEvent, LoginResult, LoginState, LoginEffect>(
  LoginState(
    isGdprLogin = configuration.isGdpr ?: true,
    isSignupFlow = isSignupFlow,
  )
) {

  /**
   * Each event type gets its own stream, and all of them are merged at the end. Streams using
   * switchMap drop the previous inner flow when a new event arrives. Streams using flatMap let
   * earlier and later events run side by side.
   */
  override fun eventToResults(events: Observable<LoginEvent>): Observable<ISLce<LoginResult>> {

    // Each ScreenLoad merges up to four independent sources, so their results can reach the state
    // in any order.
    val screenLoad = events.ofType(LoginEvent.ScreenLoad::class.java)
      .flatMap {
        // When the switch is off, the empty source adds nothing to the merge, and the passkey icon
        // stays unset.
        val showPasskeyLogin = if (passkeyFeatureSwitch.enabled) {
          Observable.just(ISLce.Content<LoginResult>(LoginResult.ShowPasskeyLoginButton()))
        } else {
          Observable.empty()
        }

        // The experiment is evaluated only after the initial roulette poll finishes.
        // onErrorComplete turns a failed poll into completion, so evaluation still happens, and
        // defer keeps evaluation from running before that point.
        val showEmailOption = roulette.awaitInitialPollComplete(true)
          .onErrorComplete()
          .andThen(
            Observable.defer {
              val experiment = Features.newExperiment("shopper_email_otp_login_android")
              // Any value other than "CONTROL" tracks the shown event and reveals the email
              // button. CONTROL emits nothing.
              if (loginRoulette.client.evaluate(experiment) != "CONTROL") {
                analytics.track(ISAnalyticsDataBuilder("login.login_with_email_option_shown"))
                Observable.just(ISLce.Content<LoginResult>(LoginResult.ShowLoginWithEmailButton()))
              } else {
                Observable.empty()
              }
            }
          )

        Observable.merge(
          showEmailOption,
          supportedCountriesProvider.getCountries().toObservable()
            .map {
              val defaultCountry = diagnosticsNetwork.getNetworkCountry(ctx)
              // When the network country is not a key in the supported map, a default Country() is
              // used.
              val currentCountry = it[defaultCountry] ?: Country()
              // Country data is emitted as Loading, not Content. The Loading branch of
              // updateStateWithResult merges ScreenLoad fields without setting isLoading, and no
              // effect is produced for it.
              ISLce.Loading<LoginResult>(
                LoginResult.ScreenLoad(
                  supportedCountries = it,
                  currentCountry = currentCountry
                )
              )
            },
          deviceProfiler.profileDevice(emptyList())
            .map {
              // Only sessionId is set here. Because the ScreenLoad merge keeps previous values for
              // null fields, the country data from the other source is not wiped.
              ISLce.Content<LoginResult>(
                LoginResult.ScreenLoad(sessionId = it.sessionId)
              )
            },
          showPasskeyLogin
        )
      }

    val loginWithPassword = events.ofType(LoginEvent.LoginWithPasswordClicked::class.java)
      .map {
        // The cast widens the type, so every stream merged at the end has the same element type.
        ISLce.Content<LoginResult>(LoginResult.LoginWithPassword(it.phone) as LoginResult)
      }
      .doOnNext {
        // Tracking runs once per emitted result, after mapping.
        analytics.track(ISAnalyticsDataBuilder("login.login_with_password_clicked"))
      }

    val createAccount = events.ofType(LoginEvent.CreateNewAccountClicked::class.java)
      .map {
        ISLce.Content<LoginResult>(LoginResult.CreateAccount() as LoginResult)
      }

    val phoneChanged = events.ofType(LoginEvent.PhoneNumberChanged::class.java)
      .map {
        ISLce.Content<LoginResult>(LoginResult.PhoneNumberChanged(it.phone) as LoginResult)
      }

    val countrySelector = events.ofType(LoginEvent.CountrySelected::class.java)
      .map {
        ISLce.Content<LoginResult>(LoginResult.CountryChanged(it.country) as LoginResult)
      }

    // A click is paired with the state current at that moment, which supplies the selected
    // country. The click then waits for the roulette poll, ignoring poll errors. switchMap means a
    // newer click cancels a pending wait or verification, including its countdown.
    val loginStartVerification = events.ofType(LoginEvent.LoginClicked::class.java)
      .withLatestFrom(getViewState())
      .switchMap {
        roulette.awaitInitialPollComplete(true).onErrorComplete()
          .andThen(Observable.just(it))
      }
      .switchMap { onLoginClicked(it, fromResend = false) }

    // flatMap lets several code submissions run at once. Each submission first emits Loading,
    // which sets isLoading to true.
    val loginComplete = events.ofType(LoginEvent.OnCodeEntered::class.java)
      .flatMap {
        analytics.track(ISAnalyticsDataBuilder("login_verification_code_entered"))
        smsAuthApi.get()
          .signInWithCredential(SmsAuthCredential.SmsCode(it.code))
          .flatMapObservable { result ->
            when (result) {
              is SignInResult.Success -> {
                // Success goes through the shared token exchange with the SMS login type and the
                // phone carried by the event.
                onLoginWithToken(
                  token = result.token,
                  provider = "phone_twilio",
                  loginType = LoginType.Sms(it.phone, isSignupFlow),
                )
              }
              is SignInResult.Failure -> {
                // The Error has no packet, so the error branch of updateStateWithResult handles it
                // through its throwable check or its fallback case.
                Observable.just(ISLce.Error<LoginResult>(throwable = result.error) as ISLce<LoginResult>)
              }
            }
          }
          .let {
            Observable.concatArray(
              Observable.just(ISLce.Loading<LoginResult>()),
              it,
            )
          }
      }

    // A resend is rebuilt as a LoginClicked for the same phone and runs through onLoginClicked
    // with fromResend set. The first withLatestFrom only delays until the state has emitted. The
    // second pairs the click with that state.
    val resendCode = events.ofType(LoginEvent.ResendCodeClicked::class.java)
      .map {
        analytics.track(
          ISAnalyticsDataBuilder("login.resend_verification_code_clicked")
        )
        it
      }
      .withLatestFrom(getViewState()) { clicked, _ -> LoginEvent.LoginClicked(clicked.phone) }
      .withLatestFrom(getViewState())
      .switchMap {
        roulette.awaitInitialPollComplete(true).onErrorComplete()
          .andThen(Observable.just(it))
      }
      .switchMap { onLoginClicked(it, fromResend = true) }

    val contactSupport = events.ofType(LoginEvent.ContactSupport::class.java)
      .map { ISLce.Content<LoginResult>(LoginResult.ContactSupport()) as ISLce<LoginResult> }

    // onErrorReturn turns any upstream error into an Error result with no packet.
    val countryClicked = events.ofType(LoginEvent.CountryClicked::class.java)
      .map { LoginResult.CountryClicked }
      .map { ISLce.Content<LoginResult>(it) as ISLce<LoginResult> }
      .onErrorReturn { ISLce.Error(null, it) }

    // flatMap lets a new passkey attempt start while an earlier one is still running.
    val passkeyLoginFlow: Observable<ISLce<LoginResult>> = events.ofType(LoginEvent.PasskeyLogInClicked::class.java)
      .flatMap { clicked ->
        passkeyAnalytics.clicked(Screen.Login)

        // Asking for an assertion needs an Activity, which is found from the context passed with
        // the click.
        val activity: Activity = clicked.context.findActivity() ?: throw IllegalArgumentException()

        // Each AssertionResult is mapped to a result. Only a real assertion reaches the token
        // exchange.
        val assertionFlow: Observable<ISLce<LoginResult>> = passkeyAuthenticator.getAssertion(activity)
          .flatMapObservable<ISLce<LoginResult>> { assertionResult ->
            when (assertionResult) {
              is AssertionResult.Assertion -> {
                onLoginWithToken(
                  token = assertionResult.assertion,
                  provider = "webauthn",
                  loginType = LoginType.Passkey(method = LoginMethod.Passkey),
                )
              }

              AssertionResult.NoCredentialFound -> {
                // Error and Content carry the same packet on purpose. The Error clears isLoading and
                // updates the support item, while only the Content reaches resultsToEffects and
                // shows the failure message.
                Observable.just<ISLce<LoginResult>>(
                  ISLce.Error(LoginResult.PasskeyLoginFailure(true)),
                  ISLce.Content(LoginResult.PasskeyLoginFailure(true))
                )
              }

              // A dismissal is tracked and emitted as a failure with no message. That clears
              // isLoading and produces no effect.
              AssertionResult.Dismissed -> {
                passkeyAnalytics.dismissed(Screen.Login)

                Observable.just<ISLce<LoginResult>>(
                  ISLce.Content(LoginResult.PasskeyLoginFailure(false))
                )
              }

              // Handled like a dismissal, except no analytics event is sent.
              AssertionResult.GetCredentialUnsupported -> {
                Observable.just<ISLce<LoginResult>>(
                  ISLce.Content(LoginResult.PasskeyLoginFailure(false))
                )
              }
            }
          }

        // Loading comes first, so the button shows progress. Any error in the assertion flow
        // becomes the same Error-then-Content pair used for NoCredentialFound, so the message
        // still appears.
        val assertionFlowWithLoading: Observable<ISLce<LoginResult>> =
          Observable.concatArray(Observable.just(ISLce.Loading()), assertionFlow)
            .onErrorResumeNext {
              Observable.just(
                ISLce.Error(LoginResult.PasskeyLoginFailure(true)),
                ISLce.Content(LoginResult.PasskeyLoginFailure(true))
              )
            }

        assertionFlowWithLoading
      }

    val changePhoneNumber = events.ofType(LoginEvent.ChangePhoneNumberClicked::class.java)
      .map { ISLce.Content<LoginResult>(LoginResult.ChangePhoneNumber() as LoginResult) }

    val loginWithEmailOption = events.ofType(LoginEvent.LoginWithEmailClicked::class.java)
      .map { ISLce.Content<LoginResult>(LoginResult.LoginWithEmail() as LoginResult) }
      .doOnNext { analytics.track(ISAnalyticsDataBuilder("login.login_with_email_clicked")) }

    // All event streams share one result stream, so results from different flows can interleave.
    return Observable.mergeArray(
      screenLoad,
      loginWithPassword,
      createAccount,
      phoneChanged,
      countrySelector,
      loginStartVerification,
      loginComplete,
      resendCode,
      contactSupport,
      countryClicked,
      passkeyLoginFlow,
      changePhoneNumber,
      loginWithEmailOption
    )
  }

  /**
   * Only Content results can produce effects. Loading and Error results only change state.
   */
  override fun resultsToEffects(results: Observable<ISLce<LoginResult>>): Observable<LoginEffect> {
    return results.ofType(ISLce.Content::class.java)
      .concatMap {
        // concatMap keeps effects in the same order as their results.
        val result = it.contentPacket as LoginResult
        when (result) {
          is LoginResult.LoginSuccessful -> Observable.just(LoginEffect.NavigateToNextScreen())
          is LoginResult.LoginWithPassword -> Observable.just(LoginEffect.NavigateToLoginWithPassword(result.phone))
          is LoginResult.CreateAccount -> Observable.just(LoginEffect.NavigateToCreateAccount())
          is LoginResult.ContactSupport -> Observable.just(LoginEffect.DisplayInAppSupport())
          is LoginResult.ChangePhoneNumber -> Observable.just(LoginEffect.ChangePhoneNumber())
          is LoginResult.LoginWithEmail -> Observable.just(LoginEffect.LoginWithEmail())
          is LoginResult.PasskeyLoginFailure -> if (result.showFailureMessage) {
            // The failure message is shown only when the failure asks for it. Passkey dismissal
            // and unsupported devices stay silent.
            Observable.just(
              LoginEffect.PasskeySignInFailedMessage(R.string.passkey_login_failed_message)
            )
          } else {
            Observable.empty()
          }
          else -> Observable.empty()
        }
      }
    }

  /**
   * Builds the next LoginState from the previous one and a single result. All fields not named in
   * copy keep their previous values.
   */
  override fun updateStateWithResult(
    previousState: LoginState,
    result: ISLce<LoginResult>
  ): LoginState = when(result) {
    is ISLce.Loading -> {
      // A ScreenLoad carried as Loading merges country data without touching isLoading. Any other
      // Loading, including one with a null packet, sets isLoading to true.
      when (val loadingPacket = result.loadingPacket) {
        is LoginResult.ScreenLoad -> previousState.copy(
          sessionId = loadingPacket.sessionId ?: previousState.sessionId,
          supportedCountries = loadingPacket.supportedCountries ?: previousState.supportedCountries,
          currentCountry = loadingPacket.currentCountry ?: previousState.currentCountry,
        )
        else -> previousState.copy(isLoading = true)
      }
    }

    is ISLce.Content -> {

      // ScreenLoad merges only its non-null fields. For example, a packet holding only sessionId
      // keeps the existing countries.
      when (val loginResultPacket  = result.contentPacket as LoginResult) {
        is LoginResult.ScreenLoad -> previousState.copy(
          sessionId = loginResultPacket.sessionId ?: previousState.sessionId,
          supportedCountries = loginResultPacket.supportedCountries ?: previousState.supportedCountries,
          currentCountry = loginResultPacket.currentCountry ?: previousState.currentCountry,
        )
        is LoginResult.ShowLoginWithEmailButton -> previousState.copy(
          showLoginWithEmailOtpOption = loginResultPacket.showLoginWithEmailOption
        )
        is LoginResult.ShowPasskeyLoginButton -> previousState.copy(
          passkeyIcon = SmsR.drawable.passkey_icon
        )

        is LoginResult.PhoneNumberChanged -> previousState.copy(
          error = null,
          phoneNumber = loginResultPacket.phone,
          loginError = null,
          loginErrorMessage = null
        )

        is LoginResult.CountryChanged -> previousState.copy(
          currentCountry = loginResultPacket.country,
          phoneNumber = null
        )

        is LoginResult.SmsVerification -> {
          // Tracking runs on every SmsVerification fold, so each resend also counts as started.
          passkeyAnalytics.started(Screen.Login, SmsAuthType)
          previousState.copy(
            isLoading = false,
            showSmsVerification = true,
            verificationInfoMessage = if (loginResultPacket.fromResend) {
              // The resend notice uses the phone number from the previous state, before it is
              // replaced by the packet's phone below.
              ctx.getString(SmsR.string.is_sms_verification_resend_x, previousState.phoneNumber)
            } else null,
            smsVerificationError = null,
            // keep the number the code was sent to
            phoneNumber = loginResultPacket.phone,
            showInAppSupportMenuItem = loginResultPacket.showSupportMenuItem,
            isSignupFlow = loginResultPacket.isSignupFlow,
            resendCodeContent = resendCodeRow(
              nextCodeAtUnixSec = loginResultPacket.nextCodeAtUnixSec,
              phone = loginResultPacket.phone
            ),
          )
        }

        is LoginResult.UpdateResendCodeContent -> previousState.copy(
          resendCodeContent = resendCodeRow(
            nextCodeAtUnixSec = loginResultPacket.secondsUntilNextCode,
            phone = previousState.phoneNumber
          )
        )

        is LoginResult.CountryClicked -> {
          // The sheet lists the supported countries with the current one marked. Choosing an item
          // sends CountrySelected back through processInput, and the resulting CountryChanged
          // clears the phone number.
          val countrySelectorSheet = countrySelectorSheetSpec(
            countryMap = previousState.supportedCountries,
            selected = previousState.currentCountry,
            onItemSelected = { country ->
              processInput(LoginEvent.CountrySelected(country))
            },
            onSheetClose = {}
          )
          previousState.copy(
            sheetSpec = countrySelectorSheet.toSheetDelegate()
          )
        }

        is LoginResult.PasskeyLoginFailure -> {
          // The failure only clears loading. Any message is produced by resultsToEffects.
          previousState.copy(isLoading = false)
        }

        else -> previousState
      }
    }

    is ISLce.Error -> {
      // The packet may be null, as for SMS sign-in failures and for errors caught from the country
      // stream.
      val errorResultPacket = result.errorPacket as LoginResult?
      val liveAgentSupportVendor = configuration.liveAgentSupportVendor

      // A warning is logged whenever an error arrives while the support menu item is hidden.
      if (!previousState.showInAppSupportMenuItem) {
        val team = Codeowner_sharedshopper_login_smsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("agent-support").w("Error in login while there's no live agent support data, vendor unknown")
      }

      val throwable = result.throwable
      // An invalid code keeps the verification screen open and shows the message from the wrapping
      // exception there. This check runs before any look at the packet.
      if (throwable is AuthenticationException && throwable.throwable is SmsAuthInvalidCodeException) {
        previousState.copy(
          isLoading = false,
          phoneNumber = previousState.phoneNumber,
          showSmsVerification = true,
          verificationInfoMessage = null,
          smsVerificationError = throwable.message,
          showInAppSupportMenuItem = liveAgentSupportVendor != null
        )
      } else {
        // With a packet, the failure type decides the state. An SMS failure leaves verification
        // and restores the phone carried by the failure.
        when (errorResultPacket) {
          is LoginResult.SmsLoginFailure -> {
            previousState.copy(
              isLoading = false,
              loginError = errorResultPacket.error,
              loginErrorMessage = errorResultPacket.errorMessage,
              phoneNumber = errorResultPacket.phone,
              showSmsVerification = false,
              showInAppSupportMenuItem = liveAgentSupportVendor != null
            )
          }

          is LoginResult.PasskeyLoginFailure -> {
            previousState.copy(
              isLoading = false,
              showInAppSupportMenuItem = liveAgentSupportVendor != null
            )
          }

          else -> {
            // When the device reports no connectivity, that reason replaces the original throwable
            // as a ConnectException, so the UI shows a connection error instead.
            var errorThrowable: Throwable? = throwable
            val connectivityError = diagnosticsNetwork.getNoConnectivity(ctx)
            if (connectivityError != null) {
              errorThrowable = ConnectException(connectivityError)
            }
            previousState.copy(
              isLoading = false,
              error = errorThrowable,
              phoneNumber = previousState.phoneNumber,
              showInAppSupportMenuItem = liveAgentSupportVendor != null
            )
          }
        }
      }
    }
  }

  /**
   * Builds the resend row. onLoginClicked passes seconds remaining, not a timestamp, so 30 shows
   * the countdown and 0 hides it. The button sends ResendCodeClicked with the captured phone, or
   * an empty string when the phone is null.
   */
  private fun resendCodeRow(
    nextCodeAtUnixSec: Long,
    phone: String?,
  ): ResendCodeContent {
    val resendButtonState = nextCodeAtUnixSec > 0
    val resendCodeButtonSpec = LinkButtonSpec(
      text = ResourceText(R.string.otp_verification_resend_code),
      onClick = {
        processInput(
          LoginEvent.ResendCodeClicked(phone = phone ?: "")
        )
      },
    )
    val smsRetryText = loginTimeFormatter.formatResendCountdownText(nextCodeAtUnixSec)
    return ResendCodeContent(
      showCountdown = resendButtonState,
      resendCodeButtonSpec = resendCodeButtonSpec,
      resendCodeCountdownText = smsRetryText,
    )
  }

  /**
   * Sends an SMS code for the clicked phone, or fails fast when the number does not match the
   * selected country's pattern.
   */
  private fun onLoginClicked(
    pair: Pair<LoginEvent.LoginClicked, LoginState>,
    fromResend: Boolean,
  ): Observable<ISLce<LoginResult>> {

    val (e, state) = pair

    // The typed phone is combined with the current country before the country's phoneRegex checks
    // it. The error packet still carries the raw phone as typed.
    val phoneNumber = withRegion(e.phone, state.currentCountry)

    // An invalid number tracks an invalid_field event and returns a single Error. No network call
    // is made and no Loading is emitted first.
    if (!state.currentCountry.phoneRegex.matches(phoneNumber)) {
      val errorText = ctx.getString(R.string.is_login_invalid_phone)

      val builder = ISAnalyticsDataBuilder("login.invalid_field")
      builder.with(
        ISAnalytics.Prop("field_name") to  "phone",
        ISAnalytics.Prop("error") to errorText,
      )
      analytics.track(builder)

      val result: ISLce<LoginResult> = ISLce.Error(
        (LoginResult.SmsLoginFailure(e.phone, errorText, null) as LoginResult)
      )
      return Observable.just(result)
    } else {
      return smsAuthApi.get()
        .verifyPhoneNumber(phoneNumber)
        .flatMapObservable<ISLce<LoginResult>> { response ->
          when (response) {
            is PhoneVerificationResult.VerificationFailed -> {
              val result: ISLce<LoginResult> = ISLce.Error(
                LoginResult.SmsLoginFailure(e.phone, response.error.message, response.error)
              )
              Observable.just(result)
            }
            is PhoneVerificationResult.CodeSent -> {
              // The support menu item is offered only on a resend, and only when a live agent
              // vendor is configured.
              val showInAppSupport = fromResend && configuration.liveAgentSupportVendor != null

              // The server's next-code time becomes seconds remaining, which is then used as
              // nextCodeAtUnixSec in the result.
              val secondsUntilNextCode = loginTimeFormatter
                .getSecondsUntilNextCode(response.nextCodeAtUnixSec)

              val codeSentResult: ISLce<LoginResult> = ISLce.Content(
                LoginResult.SmsVerification(
                  phone = e.phone,
                  isSignupFlow = isSignupFlow,
                  fromResend = fromResend,
                  showSupportMenuItem = showInAppSupport,
                  nextCodeAtUnixSec = secondsUntilNextCode
                )
              )

              // The timer ticks once a second, starting one second after the code is sent. Each
              // tick recomputes the remaining time from the server timestamp, so timer drift does
              // not build up. takeUntil passes the 0 reading and then stops. For example, with 3
              // seconds left it emits about 2, 1, 0.
              val smsRetryCountdownFlow = Observable.interval(
                1, 1, TimeUnit.SECONDS, computationScheduler
              ).map {
                val secondsTillNextCode = loginTimeFormatter
                  .getSecondsUntilNextCode(response.nextCodeAtUnixSec)
                secondsTillNextCode
              }
                .takeUntil { it == 0L }
                .map {
                  val updateResendContent = ISLce.Content<LoginResult>(
                    LoginResult.UpdateResendCodeContent(it)
                  )
                  updateResendContent
                }

              Observable.concat(
                // emit the code-sent result, then count down to the next resend
                Observable.just(codeSentResult),
                smsRetryCountdownFlow
              )
            }
          }
        }
        .let { flow ->
          Observable.concatArray(
            Observable.just(ISLce.Loading()),
            flow,
          )
        }
    }
  }

  /**
   * Trades a token for auth tokens and returns Loading, then a success or failure result.
   */
  private fun onLoginWithToken(
    token: String,
    provider: String,
    loginType: LoginType,
  ): Observable<ISLce<LoginResult>> {
    // take(1) reads the current state once to get the sessionId from device profiling.
    return getViewState().take(1)
      .flatMap { state ->
        val params = makeAssertionParams(token, provider, state.sessionId)
        // The first argument is false only for an SMS login in a signup flow. The phone number is
        // passed only for SMS logins.
        authRepo.authenticate(params, AuthIdentityContext(
          loginType !is LoginType.Sms || !loginType.isSignupFlow,
          if (loginType is LoginType.Sms) loginType.phoneNumber else null
        ))
          .toObservable()
          .throttleFirst(1, TimeUnit.SECONDS, Schedulers.computation())
          .map {
            // Tokens are stored before logging and tracking. SuccessfulLogin is tracked with "SMS"
            // for passkey logins as well.
            authRepo.setAuthenticationTokens(it)
            logSuccessfulLogin(loginType.loginMethod)
            eventCollector.track(SuccessfulLogin("SMS"))
            passkeyAnalytics.success(Screen.Login, SmsAuthType)
            LoginResult.LoginSuccessful() as LoginResult
          }
          .map { ISLce.Content<LoginResult>(it) as ISLce<LoginResult> }
          .onErrorResumeNext { error ->
            passkeyAnalytics.failure(Screen.Login, SmsAuthType, null)
            // An AuthenticationException supplies its own message. Other errors, or a null
            // message, fall back to the generic login-failed text.
            val errorMessage = (error as? AuthenticationException)?.message
              ?: ctx.getString(R.string.text_login_failed)
            // An SMS failure is emitted only as Error, so the error branch returns the screen to
            // phone entry with the message. Every other login type becomes a passkey failure that
            // shows its message.
            val result = when(loginType) {
              is LoginType.Sms -> LoginResult.SmsLoginFailure(loginType.phoneNumber, errorMessage, error)
              else -> LoginResult.PasskeyLoginFailure(true)
            }
            // A passkey failure is emitted as Error and as Content, so the error branch of
            // updateStateWithResult handles it and resultsToEffects shows the message.
            if (result is LoginResult.PasskeyLoginFailure) {
              Observable.just<ISLce<LoginResult>>(ISLce.Error(result, error), ISLce.Content(result))
            } else {
              Observable.just<ISLce<LoginResult>>(ISLce.Error(result, error))
            }
          }
          .let { flow ->
            Observable.concatArray(
              Observable.just(ISLce.Loading<LoginResult>(null)),
              flow,
            )
          }
      }
  }
}
