/*
 * Requests a Play Integrity token through the classic API and delivers it as an RxJava Single.
 * get() builds a new Single each time it is called. On subscribe, that Single checks Google Play
 * services, encodes the nonce, starts the token request with a 15-second timeout, and forwards the
 * task's outcome to the emitter. Failures become an AttestationException, whose message comes
 * first from PlayIntegrityErrorReason and otherwise from a fallback chosen by whether the cause is
 * an ApiException.
 */
package com.instacart.shopper.security.device_verification.play_integrity.classic

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.instacart.shopper.log.Codeowner_sharedshopper_securityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.security.device_verification.AttestationException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okio.ByteString.Companion.encodeUtf8

internal class PlayIntegrityAttestSupplier(
    private val wrapper: PlayIntegrityWrapper,
    private val rawNonce: String?,
) : Supplier<Single<String>> {
    override fun get(): Single<String> {
        return Single.create { emitter ->
            val context = wrapper.context
            val isPlayServicesAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    context,
                    13000000
                )
            // Any result other than SUCCESS fails the Single at once, without starting a token
            // request.
            if (isPlayServicesAvailable != ConnectionResult.SUCCESS) {
                if (!emitter.isDisposed) {
                    emitter.onError(AttestationException("Play Services is not available"))
                }
                return@create
            }

            // The nonce is the UTF-8 bytes of rawNonce in padded standard Base64; for example,
            // "abc" becomes "YWJj". A null rawNonce sends an empty nonce.
            val nonce = rawNonce?.let { it.encodeUtf8().base64() } ?: ""
            val request = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()
            val integrityManager = IntegrityManagerFactory.create(context)
            val integrityTokenResponse: Task<IntegrityTokenResponse> =
                integrityManager.requestIntegrityToken(request)
            val errorReason = PlayIntegrityErrorReason(wrapper)

            // If the token task has not finished within 15 seconds, the wrapped task fails with a
            // timeout, and that failure takes the error branch below.
            Tasks.withTimeout(integrityTokenResponse, 15L, TimeUnit.SECONDS)
                .addOnCompleteListener {
                    // Nothing is signalled once the subscriber has disposed, because RxJava would
                    // otherwise route a late error to its global error handler.
                    if (!emitter.isDisposed) {
                        if (it.isSuccessful) {
                            it.result.token()?.let { token -> emitter.onSuccess(token) }
                        } else {
                            if (it.exception != null) {
                                val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
                                val logger: Logger =
                                    if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.tag("shopper-security").w(it.exception, "Error completing Task")
                            }
                            // A canceled task is given a CancellationException, so the
                            // AttestationException still has a cause to report.
                            val exception = if (it.isCanceled) {
                                CancellationException("Task canceled")
                            } else {
                                it.exception
                            }
                            // For example, an ApiException with status code 7, which
                            // PlayIntegrityErrorReason returns null for, yields "Log in failed;
                            // please try again shortly (support code: 7)".
                            val message = errorReason(exception) ?: when (exception) {
                                is ApiException -> "Log in failed; please try again shortly (support code: ${exception.statusCode})"
                                else -> "Log in failed; please try again shortly"
                            }
                            emitter.onError(AttestationException(message, exception))
                        }
                    }
                }
        }
    }
}
