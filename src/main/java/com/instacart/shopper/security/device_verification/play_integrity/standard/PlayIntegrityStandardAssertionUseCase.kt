/*
 * Supplies the standard Play Integrity manager, a JSON adapter for the assertion header map, and
 * the request hash that the interceptor passes to the manager when requesting a token. The hash is
 * built from the Authorization and Ahoy-Visitor headers, the method, the encoded path and the body
 * bytes.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.instacart.shopper.security.device_verification.PlayIntegrityStandardManager
import com.instacart.shopper.security.device_verification.play_integrity.PlayIntegrityUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Request
import okio.Buffer

internal class PlayIntegrityStandardAssertionUseCase(
    val playIntegrityStandardManager: PlayIntegrityStandardManager,
    moshi: Moshi,
) {
    val jsonMapAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    )

    // derive the request hash from the request
    fun getRequestHash(request: Request) : String {
        val authToken = request.headers["Authorization"]
        val device = request.headers["Ahoy-Visitor"]
        val httpPath = request.url.encodedPath
        // The body is copied into an in-memory buffer to get its bytes, and a request without a
        // body passes null to the hash.
        val body = request.body?.let {
            val bufferedSink = Buffer()
            it.writeTo(bufferedSink)
            bufferedSink.readByteArray()
        }

        // Both headers are required: a missing Authorization header throws code "-603" and a
        // missing Ahoy-Visitor header throws "-604", both with origin REQUEST_HASH_GENERATION. The
        // body has already been read by the time these checks run.
        if(authToken == null) {
            val e = IllegalArgumentException("Authorization header is missing")
            throw PlayIntegrityAttestationException(
                errorCode = "-603",
                throwable = e,
                origin = PlayIntegrityAttestationException.Origin.REQUEST_HASH_GENERATION,
            )
        }

        if(device == null) {
            val e = IllegalArgumentException("Ahoy-Visitor header is missing")
            throw PlayIntegrityAttestationException(
                errorCode = "-604",
                throwable = e,
                origin = PlayIntegrityAttestationException.Origin.REQUEST_HASH_GENERATION,
            )
        }

        return PlayIntegrityUtil.requestHash(
            authToken,
            device,
            request.method,
            httpPath,
            body,
        )
    }
}
