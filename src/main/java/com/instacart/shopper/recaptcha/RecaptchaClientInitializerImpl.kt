/*
 * Creates a reCAPTCHA client once and shares the outcome through a replaying state relay.
 * initializeClient waits for the roulette initial poll, loads the reCAPTCHA config, fetches a
 * client with its site key, and publishes Initialized or Failed. Any error is logged and published
 * as Failed, and the returned Completable still completes. getRecaptchaClient reads the current
 * state: it returns the cached result, waits for a run already in progress, or starts a new run
 * and then waits.
 */
package com.instacart.shopper.recaptcha

import com.instacart.shopper.auth.AuthConfigResult
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_recaptchaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.LoginState
import com.instacart.shopper.recaptcha.RecaptchaInitializationState.Failed
import com.instacart.shopper.recaptcha.RecaptchaInitializationState.Initialized
import com.instacart.shopper.recaptcha.RecaptchaInitializationState.Initializing
import com.instacart.shopper.recaptcha.RecaptchaInitializationState.Uninitialized
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RecaptchaClientInitializerImpl(
  private val authenticationRepoApi: AuthenticationRepoApiImpl,
  private val recaptchaClientFetcher: RecaptchaClientFetcherImpl,
  internal val loginState: LoginState,
  private val computationScheduler: Scheduler,
) : RecaptchaClientProvider,
  DaggerGraphCallback {

  /**
   * Set by getAndSet when initializeClient is called, not when it is subscribed. Cleared by
   * doFinally when the run ends or is disposed.
   */
  private val isInitializing = AtomicBoolean(false)
  /**
   * A BehaviorRelay replays its latest value, so a waiter that subscribes after the state has
   * settled still sees Initialized or Failed at once.
   */
  private val initializationState = BehaviorRelay.createDefault<RecaptchaInitializationState>(Uninitialized)
  internal val recaptchaClientDisposable = SerialDisposable()

  fun initializeClient(): Completable {
    // Only one initialization runs at a time; later callers wait on the state relay.
    if (isInitializing.getAndSet(true)) {
      // Callers that lose the race get an empty Completable. getRecaptchaClient then gets the
      // result through waitForRecaptchaInitialization.
      return Completable.complete()
    }

    // Initializing is published on subscription, before the poll, so calls to getRecaptchaClient
    // made meanwhile wait instead of starting another run.
    return Completable.fromAction { initializationState.accept(Initializing) }
      .andThen(
        authenticationRepoApi.rouletteApi
          .awaitInitialPollComplete(true)
          .andThen(Single.defer { authenticationRepoApi.getRecaptchaConfig() })
          .flatMap { result ->
            when (result) {
              is AuthConfigResult.Success -> {
                // Any fetch error still keeps the config it came from. Success and Error results
                // both arrive as values, so they are mapped here rather than through onError.
                recaptchaClientFetcher.fetchClient(result.recaptchaConfig.siteKey)
                  .map<RecaptchaClientResult> { fetchResult ->
                    when (fetchResult) {
                      is RecaptchaClientFetchResult.Error -> {
                        RecaptchaClientResult.RecaptchaError(
                          code = fetchResult.errorCode,
                          message = fetchResult.errorMessage,
                          recaptchaConfig = result,
                        )
                      }

                      is RecaptchaClientFetchResult.Success -> {
                        RecaptchaClientResult.Data(
                          recaptchaClient = fetchResult.client,
                          recaptchaConfig = result,
                        )
                      }
                    }
                  }
              }
              is AuthConfigResult.Error -> {
                // A config error carries no config. It maps to Failed, while Empty maps to
                // Initialized.
                Single.just(
                  RecaptchaClientResult.RecaptchaError(
                    code = result.code,
                    message = result.message,
                  )
                )
              }
              is AuthConfigResult.Empty -> Single.just(RecaptchaClientResult.Empty)
            }
          }
          .map { clientResult ->
            when (clientResult) {
              is RecaptchaClientResult.Data -> Initialized(clientResult)
              is RecaptchaClientResult.Empty -> Initialized(clientResult)
              is RecaptchaClientResult.RecaptchaError -> Failed(clientResult)
            }
          }
          .doOnSuccess { updatedState -> initializationState.accept(updatedState) }
          .doOnError { error ->
            val errorMessage = error.message ?: "RecaptchaClient initialization failed"
            val team: Team? = Codeowner_sharedshopper_recaptchaimpl.CODEOWNER
            // Uses the team logger when the codeowner constant is non-null, and TimberLogger
            // otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("RecaptchaClientInitializer")
              .e(error, errorMessage)
            // Publishing Failed releases anyone waiting on the relay. onErrorComplete then turns
            // the error into normal completion.
            initializationState.accept(
              Failed(
                RecaptchaClientResult.RecaptchaError(
                  message = errorMessage
                )
              )
            )
          }
          .onErrorComplete()
          .ignoreElement()
      )
      .doFinally { isInitializing.set(false) }
  }

  override fun getRecaptchaClient(): Single<RecaptchaClientResult> {
    // Uninitialized and Failed both reach the else branch, so a failed run is retried on the next
    // call. Empty is stored as Initialized and is therefore returned without a retry.
    return when (val state = initializationState.value) {
      is Initialized -> Single.just(state.client)
      is Initializing -> waitForRecaptchaInitialization()
      else -> initializeClient()
        .andThen(waitForRecaptchaInitialization())
    }
  }

  override fun onDestroyGraph() {
    // Passing null disposes whatever the SerialDisposable currently holds.
    recaptchaClientDisposable.set(null)
  }

  fun waitForRecaptchaInitialization(): Single<RecaptchaClientResult> {
    // Waits for the first settled state. If none arrives within 10 seconds on
    // computationScheduler, the caller gets a RecaptchaError with the timeout message as a value.
    // The run itself continues, and the state may stay Initializing.
    return initializationState
      .filter { state -> state is Initialized || state is Failed }
      .firstOrError()
      .timeout(
        10, TimeUnit.SECONDS, computationScheduler,
        Single.just(
          Failed(
            RecaptchaClientResult.RecaptchaError(
              message = "TimeoutException encountered during reCAPTCHA client initialization."
            )
          )
        )
      )
      .flatMap { state ->
        when (state) {
          is Initialized -> {
            Single.just(state.client)
          }

          is Failed -> {
            // A failure is returned as a successful value, not as an error signal.
            Single.just(state.error)
          }

          else -> Single.error(IllegalStateException("Unexpected state: $state"))
        }
      }
  }
}
