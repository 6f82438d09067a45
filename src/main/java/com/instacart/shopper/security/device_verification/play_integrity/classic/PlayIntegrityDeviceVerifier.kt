/*
 * Obtains a Play Integrity token for the device. It fetches a server challenge, asks
 * PlayIntegrityWrapper for a token on that challenge and retries a failed token request once. A
 * failed challenge fetch is logged and replaced with an empty challenge, so the chain does not end
 * there. Each final outcome is tracked as a PlayIntegrityEvent carrying status, error details and
 * a retry flag, and a token that comes back is wrapped as a PlayIntegrityTokenResponse.
 */
package com.instacart.shopper.security.device_verification.play_integrity.classic

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.log.LogAttributes
import com.instacart.shopper.network.extractResultData
import com.instacart.shopper.security.device_verification.AttestationException
import com.instacart.shopper.security.device_verification.AttestationTokenResponse
import com.instacart.shopper.security.device_verification.logger
import com.instacart.shopper.security.device_verification.repo.DeviceVerificationApiImpl
import com.instacart.shopper.security.fraud.PlayIntegrityEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PlayIntegrityDeviceVerifier(
  private val playIntegrity: PlayIntegrityWrapper,
  private val analyticsApi: AnalyticsApi,
  private val deviceVerificationApi: DeviceVerificationApiImpl,
  private val scheduler: Scheduler,
) {
  fun getAttestationToken(): Single<PlayIntegrityTokenResponse> {
      // A missing data or challenge field in the response also yields an empty challenge.
      return deviceVerificationApi.endpoint.getDeviceVerificationChallenge()
        .map { extractResultData(it).data?.challenge ?: "" }
        .onErrorReturn { throwable: Throwable ->
          logger().e(throwable, "Failed to fetch device verification challenge: ${throwable.message}")
          ""
        }
        .flatMap { challenge: String -> playIntegrity.attestationToken(challenge).observeOn(Schedulers.io()) }
        .toObservable()
        // Retries once after a delay unless the error is resolvable by the user
        .retryWhen {
          // The flag lives inside the handler lambda, so every error in this subscription shares
          // it: the first non-resolvable error sets it and schedules a retry, and the second one
          // ends the chain.
          var hasRetried = false
          it.flatMap({ throwable: Throwable ->
            if (throwable is AttestationException && throwable.getResolvableException() != null) {
              // Errors that carry a ResolvableApiException skip the retry and go straight to
              // onErrorResumeNext below.
              Observable.error<Throwable>(throwable)
            } else if (hasRetried) {
              // An exhausted retry is logged and tracked here with retry "true", and then again by
              // onErrorResumeNext with retry "false".
              val errorMessage = throwable.message ?: "Retry verification failed"
              val errorDetails = arrayOf(
                Pair("status", "error"),
                Pair("error_details", errorMessage),
                Pair("retry", "true")
              )
              val logValues = LogAttributes.logValuesOfNotNull(*errorDetails)
              logger().w(errorMessage, *logValues)
              val trackableEvent = PlayIntegrityEvent(
                mapOf("play_integrity_status" to mapOf(*errorDetails))
              )
              analyticsApi.track(trackableEvent)
              Observable.error<Throwable>(throwable)
            } else {
              hasRetried = true
              // The timer's emission makes retryWhen resubscribe to the whole upstream chain, so
              // the retry fetches a fresh challenge after five seconds on the injected scheduler.
              Observable.timer(5, TimeUnit.SECONDS, scheduler)
            }
          }, false)
        }

        .lastOrError()
        .onErrorResumeNext { throwable: Throwable ->
          val errorMessage = throwable.message ?: "Verification failed"
          // Any error from the token request reaches this point, whether resolvable or
          // retry-exhausted. It is rethrown after it is logged and tracked.
          val errorDetails = arrayOf(
            Pair("status", "error"),
            Pair("error_details", errorMessage),
            Pair("retry", "false")
          )
          val logValues = LogAttributes.logValuesOfNotNull(*errorDetails)
          logger().w(errorMessage, *logValues)
          val trackableEvent = PlayIntegrityEvent(
            mapOf("play_integrity_status" to mapOf(*errorDetails))
          )
          analyticsApi.track(trackableEvent)
          Single.error(throwable)
        }
        .doOnSuccess { token: String ->
          val status = if (token.isNotEmpty()) "success" else "error"
          // An empty token does not fail the stream: it is reported with status "error" but is
          // still emitted and wrapped.
          val errorMessage = if (status == "success") null else "Empty token returned"
          // mapNotNull drops the null error_details entry, so a success event carries only status
          // "success" and retry "false".
          val errorDetails = mutableListOf(
            "status" to status,
            "error_details" to errorMessage,
            "retry" to "false"
          ).mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray()
          if (errorMessage != null) {
            val logValues = LogAttributes.logValuesOfNotNull(*errorDetails)
            logger().w(errorMessage, *logValues)
          }
          val trackableEvent = PlayIntegrityEvent(
            mapOf("play_integrity_status" to mapOf(*errorDetails))
          )
          analyticsApi.track(trackableEvent)
        }.map {
        PlayIntegrityTokenResponse(it)
        }
    }

    /**
     * Play Integrity token result whose request parameters hold the token under the
     * "play_integrity_token" key.
     */
    data class PlayIntegrityTokenResponse(
      override val token: String,
    ) : AttestationTokenResponse {
      override fun tokenParams(): Map<String, String> {
        return mapOf(
          "play_integrity_token" to token
        )
      }
    }
}
