/*
 * OkHttp interceptor that, for accept-batch requests only, attaches an X-Request-Assertion header
 * built from a standard Play Integrity token bound to a hash of the request. Two experiments gate
 * it, and both act only when they evaluate to "CONTROL": one only adds a warning log, and the
 * other decides whether the header is added. Hash or token failures do not stop the request; they
 * are written into the header as error fields instead. Analytics records either the added header
 * with its latency, or that no header was added.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.instacart.roulette.Features
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_securityimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.security.device_verification.play_integrity.PlayIntegrityRouletteImpl
import com.instacart.shopper.security.device_verification.play_integrity.toUtf8
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.Base64
import java.util.LinkedHashMap

internal class PlayIntegrityInterceptor(
    private val assertionUseCase: PlayIntegrityStandardAssertionUseCase,
    private val roulette: PlayIntegrityRouletteImpl,
    private val analytics: PlayIntegrityStandardAnalytics,
    private val rouletteApi: RouletteApi,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be OkHttp's RealInterceptorChain, because any other Interceptor.Chain
        // fails this cast.
        val impl = chain as RealInterceptorChain
        val request = impl.request()

        // Matching is a substring test on the encoded path, so any path containing
        // ACCEPT_BATCH_PATH counts.
        val filterConfig = request.url.encodedPath.contains(ACCEPT_BATCH_PATH)
        if (filterConfig &&
            roulette.client.evaluate(
                Features.newExperiment(
                    "fraud_device_attestation_accept_batch_android"
                )
            ) == "CONTROL") {
            // The warning includes the latest roulette params id and whether the initial roulette
            // poll has completed.
            val rouletteParams = rouletteApi.getLatestClientParams()
            val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("PlayIntegrityInterceptor").w(
                "Assertion header missing in request",
                LogValue("roulette_params_id", rouletteParams["id"].toString()),
                LogValue("is_initial_poll_complete", rouletteApi.isInitialPollComplete())
            )
        }

        val analyticsApi = analytics.analyticsApi

        if (filterConfig && roulette.client.evaluate(
                Features.newExperiment(
                    EXPERIMENT_NAME
                )
            ) == "CONTROL") {
            // Latency is measured from here, before hash and token generation, to just after the
            // header is added.
            val startTime = System.currentTimeMillis()
            val updatedRequest = request.newBuilder()

            val playIntegrityAssessment = LinkedHashMap<String, Any?>().apply {
                put("format", "play_integrity_standard")
                try {
                    // getRequestHash runs first, so a missing Authorization or Ahoy-Visitor header
                    // reaches the first catch with its own error code, and no token is requested.
                    val requestHash = assertionUseCase.getRequestHash(request)
                    val assertionToken =
                        assertionUseCase.playIntegrityStandardManager.attestationToken(requestHash)
                    put("assertion_statement", assertionToken)
                } catch (e: PlayIntegrityAttestationException) {
                    put("error_code", e.errorCode)
                    put("error_description", e.message)
                    put("error_origin", e.origin.value)
                    val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e)
                } catch (e: Throwable) {
                    put("error_code", "-650")
                    put(
                        "error_description",
                        "${PlayIntegrityAttestationException.PREFIX}${e.message}"
                    )
                    put(
                        "error_origin",
                        PlayIntegrityAttestationException.Origin.TOKEN_GENERATION.value
                    )
                    val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e)
                }
            }

            // The header value is the map as JSON, encoded as UTF-8 and then as URL-safe Base64
            // with padding. The map holds "format" plus either "assertion_statement" or the three
            // error keys.
            updatedRequest.addHeader(
                "X-Request-Assertion",
                Base64.getUrlEncoder().encodeToString(
                    assertionUseCase.jsonMapAdapter.toJson(playIntegrityAssessment).toUtf8()
                )
            )

            analyticsApi.track(
                AnalyticsEvent(
                    "fraud.play_integrity", "assertion_header_added", mapOf(
                        "latency_in_ms" to (System.currentTimeMillis() - startTime)
                    )
                )
            )

            return impl.proceed(updatedRequest.build())
        }

        // Reached for accept-batch requests when the header experiment is not "CONTROL", and the
        // request is then sent unchanged.
        if (filterConfig) {
            analyticsApi.track(
                AnalyticsEvent(
                    "fraud.play_integrity", "assertion_header_added", mapOf(
                        "header_added" to false
                    )
                )
            )
        }

        return impl.proceed(request)
    }

    companion object {
        private const val OPERATION_ID = 4
        private const val EXPERIMENT_NAME = "fraud_device_disable_request_assertion_android"
        private const val ACCEPT_BATCH_PATH =
            "instacart.fulfillment.public_apis.work_details.accept.v2.AcceptBatchService/Accept"
    }
}
