/*
 * Supplies Play Integrity standard attestation tokens by preparing a token provider through the
 * wrapper and caching it in a volatile field. initialize() starts that preparation on the injected
 * scheduler, while attestationToken() uses the cached provider or starts preparation itself and
 * blocks up to five seconds on a latch that the wrapper's completion callback counts down.
 * Preparation failures are stored in lastInitError and rethrown to callers while no provider
 * exists, and token-call failures are mapped to PlayIntegrityAttestationException with separate
 * codes. After the first preparation completes, a three-hour interval re-prepares the provider,
 * and onDestroyGraph disposes both the startup and refresh subscriptions.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_securityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.security.device_verification.PlayIntegrityStandardManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlayIntegrityStandardManagerImpl internal constructor(
    private val sdkWrapper: PlayIntegrityStandardWrapper,
    private val analytics: PlayIntegrityStandardAnalytics,
    private val scheduler: Scheduler,
) : PlayIntegrityStandardManager, DaggerGraphCallback {

  /**
   * Set by the success callbacks of both the first and the periodic preparation and read without
   * locking; stays null until a preparation succeeds.
   */
  @Volatile private var tokenProvider: StandardIntegrityTokenProvider? = null
  /**
   * Latest preparation or refresh failure; no path resets it to null, but attestationToken only
   * rethrows it while tokenProvider is still null.
   */
  @Volatile private var lastInitError: PlayIntegrityAttestationException? = null
  private val disposables = CompositeDisposable()
  private val initWaitTimeoutSeconds: Long = 5
  /**
   * Created in the first completed preparation's callback while null; onDestroyGraph nulls it so a
   * later completion can start a new timer.
   */
  private var reinitDisposable: Disposable? = null

  /**
   * Non-null only while a preparation started by initializeSdk is pending; it also serves as the
   * guard against starting a second one at the same time.
   */
  @Volatile private var initInFlightLatch: CountDownLatch? = null

  override fun attestationToken(requestHash: String): String {
    val t1 = System.currentTimeMillis()
    var provider = tokenProvider
    if (provider == null) {
      // If another caller already started preparation, this one only waits on that caller's latch.
      if (initInFlightLatch == null) {
        initializeSdk()
      }
      // The await result is ignored, so a five-second timeout falls through to the null check
      // below; the latch may already be null if preparation finished after the check above.
      initInFlightLatch?.await(initWaitTimeoutSeconds, TimeUnit.SECONDS)
      // The -601 fallback covers the case where nothing has failed yet, such as a wait that timed
      // out.
      provider =
          tokenProvider
              ?: throw (lastInitError
                  ?: PlayIntegrityAttestationException(
                      errorCode = "-601",
                      origin = PlayIntegrityAttestationException.Origin.TOKEN_GENERATION,
                      throwable = IllegalStateException("Token provider is not initialized."),
                  ))
    }

    val result =
        try {
          val request =
              StandardIntegrityTokenRequest.builder()
                  .setRequestHash(requestHash)
                  .build()

          // Blocks the calling thread until the wrapper returns; the shown wrapper waits at most
          // four seconds.
          sdkWrapper.token(request, provider)
        } catch (e: Exception) {

          // An SDK integrity cause is passed on as-is so its own code is kept; otherwise timeouts
          // get -607-timeout and any other failure gets -602.
          val originalCause = e.extractStandardIntegrityException()
          if (originalCause != null) {
            throw PlayIntegrityAttestationException(
                standardIntegrityException = originalCause,
                origin = PlayIntegrityAttestationException.Origin.TOKEN_GENERATION_SDK_CALL,
            )
          } else if (e is TimeoutException) {
            throw PlayIntegrityAttestationException(
                errorCode = "-607-timeout",
                origin = PlayIntegrityAttestationException.Origin.TOKEN_GENERATION_SDK_CALL,
                throwable = e,
            )
          } else {
            throw PlayIntegrityAttestationException(
                errorCode = "-602",
                origin = PlayIntegrityAttestationException.Origin.TOKEN_GENERATION_SDK_CALL,
                throwable = e,
            )
          }
        }

    // Latency is measured from before the provider check, so it includes any wait for
    // initialization; for example, a 300 ms wait plus a 200 ms token call reports 500.
    val t2 = System.currentTimeMillis()
    analytics.analyticsApi.track(
        AnalyticsEvent(
            "fraud.play_integrity",
            "attestation_token_generated",
            mapOf("latency_in_ms" to (t2 - t1)),
        ),
    )

    return result.token()
  }

  override fun initialize() {
    // Runs initializeSdk off the caller's thread; any exception it throws synchronously is stored
    // as -605, and the subscription is kept in disposables so onDestroyGraph can cancel it.
    val disposable =
        Observable.fromCallable {
              if (tokenProvider == null) {
                initializeSdk()
              }
            }
            .subscribeOn(scheduler)
            .subscribeBy(
                onError = {
                  lastInitError =
                      PlayIntegrityAttestationException(
                          errorCode = "-605",
                          origin = PlayIntegrityAttestationException.Origin.INITIALIZATION,
                          throwable = it,
                      )
                })

    disposables.add(disposable)
  }

  private fun initializeSdk() {
    // The check and the latch creation happen under one lock, so only one caller proceeds to
    // prepareTokenProvider.
    synchronized(this) {
      val alreadyInFlight = initInFlightLatch != null
      if (alreadyInFlight) return
      initInFlightLatch = CountDownLatch(1)
    }
    val t1 = System.currentTimeMillis()
    sdkWrapper.prepareTokenProvider(
        onComplete = {
          initInFlightLatch?.countDown()
          initInFlightLatch = null
          if (reinitDisposable == null) {
            // The first tick comes three hours after this point and then every three hours;
            // because interval is given its own scheduler, doOnNext runs on the computation
            // scheduler, not on the injected one.
            reinitDisposable =
                Observable.interval(3, 3, TimeUnit.HOURS, Schedulers.computation())
                    .doOnNext {
                      val currentProvider = tokenProvider
                      // This completion also fires after a failed first preparation, so a tick
                      // with no provider only records an error and waits for the next tick.
                      if (currentProvider == null) {
                        val errorMessage =
                            "Invalid assumption: Daily timer fired but the token provider is null."

                        lastInitError =
                            PlayIntegrityAttestationException(
                                errorCode = PlayIntegrityErrorCodes.ReinitializationErrorCodes.TOKEN_PROVIDER_NULL,
                                origin = PlayIntegrityAttestationException.Origin.REINITIALIZATION,
                                throwable = IllegalStateException(errorMessage),
                            )
                        return@doOnNext
                      }

                      // A failed refresh only records the error and leaves the previous provider
                      // in place for attestationToken to keep using.
                      sdkWrapper.prepareTokenProvider(
                          onComplete = {},
                          onSuccess = { tokenProvider = it },
                          onFailure = {
                            lastInitError =
                                PlayIntegrityAttestationException(
                                    errorCode = PlayIntegrityErrorCodes.ReinitializationErrorCodes.GENERAL_REINITIALIZATION_EXCEPTION,
                                    origin = PlayIntegrityAttestationException.Origin.REINITIALIZATION,
                                    throwable = it,
                                )
                          },
                      )
                    }
                    .subscribeOn(scheduler)
                    .subscribeBy(
                        onError = {
                          lastInitError =
                              PlayIntegrityAttestationException(
                                  errorCode = "-606",
                                  origin = PlayIntegrityAttestationException.Origin.REINITIALIZATION,
                                  throwable = it,
                              )
                        })
          }
        },
        onSuccess = { currentProvider ->
          tokenProvider = currentProvider
          val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.d(
              "[StandardPlayIntegrity] Initialization completed successfully",
          )
          val t2 = System.currentTimeMillis()
          analytics.analyticsApi.track(
              AnalyticsEvent(
                  "fraud.play_integrity",
                  "token_provider_initialized",
                  mapOf("latency_in_ms" to (t2 - t1)),
              ),
          )
        },
        onFailure = { e ->
          val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.w(
              "[StandardPlayIntegrity] Initialization error - ${e.message}",
          )
          lastInitError =
              e.extractStandardIntegrityException().let { originalCause ->
                if (originalCause != null) {
                  // An SDK integrity cause carries its own error code into the stored exception;
                  // any other failure is stored as -600.
                  PlayIntegrityAttestationException(
                      standardIntegrityException = originalCause,
                      origin = PlayIntegrityAttestationException.Origin.INITIALIZATION,
                  )
                } else {
                  PlayIntegrityAttestationException(
                      errorCode = "-600",
                      origin = PlayIntegrityAttestationException.Origin.INITIALIZATION,
                      throwable = e,
                  )
                }
              }
        },
    )
  }

  override fun onDestroyGraph() {
    // clear disposes the startup subscriptions without disposing the container; the refresh timer
    // is held outside it and is disposed and nulled separately.
    disposables.clear()
    reinitDisposable?.dispose()
    reinitDisposable = null
  }
}
