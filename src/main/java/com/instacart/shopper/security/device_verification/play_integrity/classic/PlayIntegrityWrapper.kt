package com.instacart.shopper.security.device_verification.play_integrity.classic

import androidx.appcompat.view.ContextThemeWrapper
import io.reactivex.rxjava3.core.Single

/**
 * Carries only the themed context that the attestation supplier and error reason use to reach Play
 * Services.
 */
class PlayIntegrityWrapper(val context: ContextThemeWrapper) {
    /**
     * Requests a Play Integrity token for the server's challenge, used as the request nonce.
     */
    fun attestationToken(challenge: String): Single<String> =
        Single.defer(PlayIntegrityAttestSupplier(this, challenge))
}
