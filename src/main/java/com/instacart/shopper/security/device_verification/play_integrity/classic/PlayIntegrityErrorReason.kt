/*
 * Turns an IntegrityServiceException into a login failure message that carries both its status
 * code and error code. It returns null for any other exception, so the caller falls back to its
 * own message.
 */
package com.instacart.shopper.security.device_verification.play_integrity.classic

import com.google.android.play.core.integrity.IntegrityServiceException

internal class PlayIntegrityErrorReason(
    private val wrapper: PlayIntegrityWrapper,
):((Exception?) -> String?) {


    override fun invoke(exception: Exception?): String?{
        return if (exception is IntegrityServiceException) {
            "Login failed with status code ${exception.statusCode} & error code ${exception.errorCode}" +
                ". You can find out more error code info here - https://developer.android.com/google/play/integrity/reference/com/google/android/play/core/integrity/model/IntegrityErrorCode"
        } else {
            null
        }
    }
}
