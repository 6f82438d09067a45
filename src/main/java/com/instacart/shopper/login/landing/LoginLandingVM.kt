/*
 * Runs the login landing screen as an MVI view model. UI events become results in eventToResults.
 * Results fold into view state in updateStateWithResult, and DirectEffect results are unwrapped
 * into one-shot effects in resultsToEffects. The passkey path asks the authenticator for an
 * assertion, profiles the device, trades the assertion for tokens and then navigates on. Failures
 * on that path show a toast and the passkey button, and dismissing the toast loops back in as an
 * event that clears it from state.
 */
package com.instacart.shopper.login.landing

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.ToastResult
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.auth.AuthIdentityContext
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.passkey.AssertionResult
import com.instacart.shopper.auth.passkey.authenticator.CredentialManagerPasskeyAuthenticator
import com.instacart.shopper.auth.passkey.featureswitch.PasskeyFeatureSwitchImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.core.utils.android.ext.findActivity
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_login_landingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.landing.LoginLandingEffect.NavigateToLoginScreen
import com.instacart.shopper.login.landing.LoginLandingEffect.NavigateToNextScreen
import com.instacart.shopper.login.landing.LoginLandingEffect.NavigateToSignupScreen
import com.instacart.shopper.login.landing.LoginLandingEffect.ShowSwitchServerDialog
import com.instacart.shopper.login.landing.LoginLandingEvent.LoadPasskeyOptions
import com.instacart.shopper.login.landing.LoginLandingEvent.LoginClicked
import com.instacart.shopper.login.landing.LoginLandingEvent.SignupClicked
import com.instacart.shopper.login.landing.LoginLandingEvent.SwitchServerClicked
import com.instacart.shopper.login.landing.LoginLandingEvent.ToastDismissed
import com.instacart.shopper.login.landing.LoginLandingResult.ClearToast
import com.instacart.shopper.login.landing.LoginLandingResult.CredentialManagerUnsupported
import com.instacart.shopper.login.landing.LoginLandingResult.DirectEffect
import com.instacart.shopper.login.landing.LoginLandingResult.Loading
import com.instacart.shopper.login.landing.LoginLandingResult.NoPasskeyFound
import com.instacart.shopper.login.landing.LoginLandingResult.PasskeyPromptDismissed
import com.instacart.shopper.login.landing.LoginLandingResult.ShowPasskeyLoginButton
import com.instacart.shopper.login.landing.LoginLandingResult.ToastMessage
import com.instacart.shopper.login.utils.LoginMethod
import com.instacart.shopper.login.utils.PasskeyAnalyticsImpl
import com.instacart.shopper.login.utils.PasskeyAuthType
import com.instacart.shopper.login.utils.R
import com.instacart.shopper.login.utils.Screen
import com.instacart.shopper.login.utils.logSuccessfulLogin
import com.instacart.shopper.login.utils.makeAssertionParams
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.security.profiling.DeviceProfiler
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Passkey login starts enabled only when config.isGdpr is exactly false, so both true and null
 * start it disabled.
 */
class LoginLandingVM constructor(
  val authenticator: CredentialManagerPasskeyAuthenticator,
  val authRepo: AuthenticationRepoApiImpl,
  val deviceProfiler: DeviceProfiler,
  val passkeyFeatureSwitch: PasskeyFeatureSwitchImpl,
  val passkeyAnalytics: PasskeyAnalyticsImpl,
  val analyticsApi: AnalyticsApi,
  config: PreferenceBackedShopperConfig
) : MviVM<LoginLandingEvent, LoginLandingResult, LoginLandingViewState, LoginLandingEffect>(
  LoginLandingViewState(enablePasskeyLogin = config.isGdpr == false)
) {

  override fun eventToResults(eventStream: Observable<LoginLandingEvent>): Observable<LoginLandingResult> {
    // Each LoadPasskeyOptions event starts its own flow through flatMap, so two loads in a row run
    // side by side and their results can interleave.
    val loadPasskeyResults = eventStream.ofType(LoadPasskeyOptions::class.java)
      .flatMap {
        // With the feature switch off, the event yields no results and the state stays as it was.
        if (passkeyFeatureSwitch.enabled) {
          passkeyAnalytics.assertionStarted(Screen.Landing, PasskeyAuthType)
          // The tracked event name depends on whether the load came from an automatic attempt or
          // from a tap.
          passkeyAnalytics.analyticsApi.track(
            AnalyticsEvent(
              Screen.Landing.uiEvent,
              if (it.autoLogin) "auto_login_passkey_attempted" else "login_with_passkey_clicked",
            )
          )
          // This throw happens in the outer mapper before the onErrorResumeNext chain below
          // exists, so the error reaches the outer stream instead of turning into a toast.
          val activity =
            it.context.findActivity() ?: throw IllegalStateException("activity could not be gotten from context")
          // The authenticator's single result becomes an Observable, and each AssertionResult case
          // maps to one or more LoginLandingResults.
          val assertionResults =
            authenticator.getAssertion(activity)
              .toObservable()
              .flatMap { assertionResult ->
                when (assertionResult) {
                  is AssertionResult.Assertion -> {
                    // The profiling session id goes into the assertion params, so authentication
                    // waits for device profiling to finish first.
                    deviceProfiler.profileDevice(emptyList())
                      .flatMap { profileResult ->
                        authRepo.authenticate(
                          params = makeAssertionParams(
                            assertion = assertionResult.assertion,
                            provider = "webauthn",
                            sessionId = profileResult.sessionId,
                          ),
                          context = AuthIdentityContext(
                            isLogin = true,
                            phoneNumber = null,
                          )
                        )
                          .toObservable()
                          // Lets only the first authentication result within a second through
                          .throttleFirst(1, TimeUnit.SECONDS)
                      }
                      .map {
                        // Tokens are stored, the login is logged and success is tracked before the
                        // navigation result is emitted.
                        authRepo.setAuthenticationTokens(it)
                        logSuccessfulLogin(LoginMethod.Passkey)
                        passkeyAnalytics.assertionSucceeded(Screen.Landing, PasskeyAuthType)
                        DirectEffect(NavigateToNextScreen())
                      }
                  }
                  is AssertionResult.NoCredentialFound -> {
                    // The boolean passed to failure is false here and null in the error handler
                    // below.
                    passkeyAnalytics.failure(Screen.Landing, PasskeyAuthType, false)
                    Observable.just(NoPasskeyFound)
                  }
                  is AssertionResult.Dismissed -> {
                    // The dismissal event name uses the autoLogin flag of the same load event that
                    // started this flow.
                    passkeyAnalytics.analyticsApi.track(
                      AnalyticsEvent(
                        Screen.Landing.uiEvent,
                        if (it.autoLogin) "auto_login_passkey_dismissed" else "login_with_passkey_dismissed",
                      )
                    )
                    // These are emitted in order: PasskeyPromptDismissed clears loading, then
                    // ShowPasskeyLoginButton also sets enablePasskeyLogin to true.
                    Observable.just(
                      PasskeyPromptDismissed,
                      ShowPasskeyLoginButton,
                    )
                  }
                  is AssertionResult.GetCredentialUnsupported -> {
                    // The reducer hides passkey login for this case by setting enablePasskeyLogin
                    // to false.
                    Observable.just(CredentialManagerUnsupported)
                  }
                }
              }
          // concatArray emits Loading before it subscribes to the assertion flow, so the state
          // shows loading while the prompt is up. onErrorResumeNext covers errors from
          // getAssertion, profiling, authentication and token storage, and replaces them with a
          // toast plus the passkey button, which also clears loading.
          Observable.concatArray(Observable.just(Loading), assertionResults)
            .onErrorResumeNext { error: Throwable ->
              passkeyAnalytics.failure(Screen.Landing, PasskeyAuthType, null)
              val message = error.message ?: "unknown error"
              val team: Team? = Codeowner_sharedshopper_login_landingimpl.CODEOWNER
              // A team-specific logger is used when a code owner is set, and TimberLogger is used
              // otherwise.
              val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
              logger.tag("login_landing").e("passkey login failed: $message")
              Observable.just(
                ToastMessage(R.string.passkey_login_failed_message),
                ShowPasskeyLoginButton
              )
            }
        } else {
          Observable.empty()
        }
      }

    // Each effect instance is made once per eventToResults call and reused for every click.
    val loginEffect = NavigateToLoginScreen()
    val navigateToLoginResults = eventStream.ofType(LoginClicked::class.java)
      .map {
        // Analytics is tracked once per click, inside the map that builds the result.
        analyticsApi.track(AnalyticsEvent("landing.login_clicked"))
        DirectEffect(loginEffect)
      }

    val signupEffect = NavigateToSignupScreen()
    val switchServerEffect = ShowSwitchServerDialog()
    // All five branches run at once, and their results reach the reducer and the effect stream in
    // the order they are emitted.
    val mergedResults = Observable.mergeArray<LoginLandingResult>(
      loadPasskeyResults,
      navigateToLoginResults,
      eventStream.ofType(ToastDismissed::class.java)
        .flatMap {
          // ClearToast sets toastSpec back to null in the reducer.
          Observable.just<LoginLandingResult>(ClearToast)
        },
      eventStream.ofType(SignupClicked::class.java)
        .map {
          analyticsApi.track(AnalyticsEvent("landing.sign_up_clicked"))
          DirectEffect(signupEffect)
        },
      eventStream.ofType(SwitchServerClicked::class.java).map {
        // Unlike login and signup, the switch-server tap tracks no analytics.
        DirectEffect(switchServerEffect)
      },
    )

    return mergedResults
  }

  override fun resultsToEffects(
    sharedResultStream: Observable<LoginLandingResult>,
  ): Observable<LoginLandingEffect> {

    // concatMap keeps effects in the same order as their results. Results other than DirectEffect
    // only change state, so they yield no effect here.
    return sharedResultStream
      .concatMap { result ->
        when (result) {
          is LoginLandingResult.DirectEffect -> Observable.just(result.effect)
          else -> Observable.empty()
        }
      }
  }

  override fun updateStateWithResult(
    currentState: LoginLandingViewState,
    result: LoginLandingResult
  ): LoginLandingViewState {
    // For example, a dismissed prompt gives Loading (loading = true), then PasskeyPromptDismissed
    // (loading = false), then ShowPasskeyLoginButton (enablePasskeyLogin = true).
    return when (result) {
      is ShowPasskeyLoginButton -> currentState.copy(loading = false, enablePasskeyLogin = true)
      is Loading -> currentState.copy(loading = true)
      is PasskeyPromptDismissed -> currentState.copy(loading = false)
      is NoPasskeyFound -> currentState.copy(loading = false)
      is CredentialManagerUnsupported -> currentState.copy(loading = false, enablePasskeyLogin = false)
      is ToastMessage -> {
        // The string resource id is wrapped as ResourceText, so the toast resolves its message
        // when it is shown.
        val stringText = ResourceText(result.messageRes)
        currentState.copy(
          toastSpec = ToastEffectSpec(
            message = stringText,
            toastResult = {
              when (it) {
                // Dismissal is fed back in as a ToastDismissed event, which yields ClearToast and
                // sets toastSpec to null. This keeps the same toast from being shown again.
                ToastResult.Dismissed -> processInput(ToastDismissed())
                else -> Unit
              }
            },
          )
        )
      }
      is ClearToast -> currentState.copy(toastSpec = null)
      is DirectEffect -> currentState
    }
  }
}
