/*
 * Exception for standard Play Integrity failures, carrying a string error code and an Origin that
 * names the failing step. The interceptor copies both into the assertion header's error fields.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.google.android.play.core.integrity.StandardIntegrityException

internal class PlayIntegrityAttestationException(
    val errorCode: String = "-650",
    val throwable: Throwable,
    val origin: Origin,
) : RuntimeException(throwable) {
    /**
     * Takes the SDK's numeric error code and stores it as a string.
     */
    constructor(
        standardIntegrityException: StandardIntegrityException,
        origin: Origin,
    ) : this(
        errorCode = standardIntegrityException.errorCode.toString(),
        throwable = standardIntegrityException,
        origin = origin,
    )

    /**
     * The message always starts with PREFIX. For example, a cause message of "Ahoy-Visitor header
     * is missing" gives "[StandardPlayIntegrity] - Ahoy-Visitor header is missing".
     */
    override val message: String = "$PREFIX${throwable.message}"

    enum class Origin(val value:String){
        INITIALIZATION ("play_initialization"),
        REINITIALIZATION ("play_reinitialization"),
        TOKEN_GENERATION ("play_token_generation"),
        TOKEN_GENERATION_SDK_CALL ("play_token_generation_play_integrity_sdk_call"),
        REQUEST_HASH_GENERATION ("play_request_hash_generation"),
    }

    companion object {
        internal const val PREFIX = "[StandardPlayIntegrity] - "
    }
}
