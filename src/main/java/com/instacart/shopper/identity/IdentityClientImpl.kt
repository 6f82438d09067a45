/*
 * Wraps the identity SDK so the app can get a device-profiling session ID and reCAPTCHA tokens,
 * and set up profiling as login state changes. Every entry point first runs initializeSDK when
 * needed, which gives the SDK an auth-config provider that waits for the roulette initial poll
 * before loading the reCAPTCHA config. All callers share the isInitialized flag, and all work runs
 * as Rx wrappers around coroutines on ioDispatcher.
 */
package com.instacart.shopper.identity

import android.app.Application

import com.instacart.identity.IdentityDeviceProfilingConfig
import com.instacart.identity.IdentitySDKDelegate
import com.instacart.identity.authconfig.AuthConfigProvider
import com.instacart.identity.authconfig.RecaptchaConfig
import com.instacart.identity.logger.LogProvider
import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.identity.recaptcha.RecaptchaResult
import com.instacart.shopper.auth.AuthConfigResult
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.login.utils.LoginState

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

class IdentityClientImpl constructor(
  private val application: Application,
  private val repoApi: AuthenticationRepoApiImpl,
  private val identitySDK: IdentitySDKDelegate,
  private val loginState: LoginState,
  private val shoppingConfiguration: ShoppingConfiguration,
  private val ioDispatcher: CoroutineDispatcher
) : IdentityRecaptchaClient, IdentityClientInitializer, IdentityProfilerClient, DaggerGraphCallback {

  /**
   * Holds the one login-state subscription; setting a new value disposes the previous one, so
   * calling initialize() again replaces the old subscription instead of adding a second one.
   */
  private val clientDisposable = SerialDisposable()
  /**
   * Set only after identitySDK.initialize returns, so if that call throws, the flag stays false
   * and the next caller retries setup.
   */
  private val isInitialized = AtomicBoolean(false)

  @Synchronized
  private fun initializeSDK() {
    // Callers check the flag without the lock as a fast path; this second check under
    // @Synchronized stops two threads that both saw false from initializing twice.
    if (isInitialized.get()) return
    identitySDK.initialize(
      application = application,
      authConfigProvider = object : AuthConfigProvider {
        override suspend fun getAuthConfig(): com.instacart.identity.authconfig.AuthConfigResult {
          // andThen subscribes to the config Single only after the poll completes, and defer
          // delays the getRecaptchaConfig call itself until that point.
          val result = repoApi.rouletteApi.awaitInitialPollComplete(true)
            .andThen(Single.defer(repoApi::getRecaptchaConfig))
            .await()
          // Maps the shopper auth config result onto the identity SDK's result type
          return when (result) {
            AuthConfigResult.Empty -> com.instacart.identity.authconfig.AuthConfigResult.Empty

            is AuthConfigResult.Error -> com.instacart.identity.authconfig.AuthConfigResult.Error(
              code = result.code?.toIntOrNull(),
              message = result.message,
              cause = result.cause
            )

            is AuthConfigResult.Success -> com.instacart.identity.authconfig.AuthConfigResult.Success(
              authConfigToken = result.authConfigToken,
              recaptchaConfig = RecaptchaConfig(
                siteKey = result.recaptchaConfig.siteKey,
                recaptchaType = result.recaptchaConfig.recaptchaType
              ),
              alvotiaClientId = result.alvotiaClientId
            )
          }
        }
      },
      deviceProfilingConfig = IdentityDeviceProfilingConfig(
        installedAppsCollectionEnabled = shoppingConfiguration.isAlvotiaEnabledSafe
      ),
      logProvider = object : LogProvider {
        override fun onError(message: String, throwable: Throwable) {
          log().e(throwable, message)
        }

        override fun onInfo(message: String) {
          log().i(message)
        }
      }
    )
    isInitialized.set(true)
  }

  override fun getSessionId(): Single<String> =
    rxSingle(ioDispatcher) {
      if (!isInitialized.get()) {
        initializeSDK()
      }
      identitySDK.fetchTMXSessionId()
    }


  /**
   * Listens to login states that trigger Recaptcha or Profiling Initialization.
   */
  override fun initialize() {
    // distinctUntilChanged runs setup only when the login value changes; an error from any run is
    // logged and ends the whole subscription, with no retry.
    clientDisposable.set(loginState.isLoggedIn()
      .distinctUntilChanged()
      .flatMapCompletable { isLoggedIn ->
        rxCompletable(ioDispatcher) {
          if (!isInitialized.get()) {
            initializeSDK()
          }
          // While logged out, the reCAPTCHA client is also fetched; device profiling is set up on
          // every login change either way.
          if (!isLoggedIn) {
            identitySDK.fetchRecaptchaClient()
          }
          identitySDK.initDeviceProfiling()
        }
      }
      .subscribeBy(
        onError = { error: Throwable ->
          log().e(error)
        }
      ))
  }

  override fun onDestroyGraph() {
    // Setting null disposes the login-state subscription, which cancels any setup coroutine still
    // running.
    clientDisposable.set(null)
  }

  override fun verifyCaptcha(
    action: RecaptchaExecutionAction
  ): Single<RecaptchaResult> {
    return rxSingle(ioDispatcher) {
      // The reCAPTCHA client is fetched here only when this call finds the SDK uninitialized;
      // otherwise the token is requested directly.
      if (!isInitialized.get()) {
        initializeSDK()
        identitySDK.fetchRecaptchaClient()
      }
      identitySDK.fetchRecaptchaToken(action)
    }
  }
}
