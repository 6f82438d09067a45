/*
 * Outcomes of handling verification events. Most carry the data a later state needs, such as the
 * shopper and medium, the request id of a sent code, or a confirmed token. TriggerEffect instead
 * wraps a one-shot VerificationEffect.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.security.verification.data.Medium

sealed class VerificationResult {

    object LoadingScreen : VerificationResult()

    data class RenderError(val message: String?) : VerificationResult()

    object AwaitingResult : VerificationResult()

    data class ScreenLoaded(val shopper: ISDriver, val medium: Medium) : VerificationResult()

    data class MediumSelected(val medium: Medium) : VerificationResult()

    data class CodeSent(
        val medium: Medium,
        val requestId: String
    ) : VerificationResult()

    data class FatalError(val throwable: Throwable) : VerificationResult()

    data class CodeUpdated(val code: String) : VerificationResult()

    /**
     * Unlike CloseScreen, both token and requestId are non-null here.
     */
    data class CodeConfirmed(
        val token: String,
        val requestId: String
    ) : VerificationResult()

    data class TriggerEffect(val effect: VerificationEffect): VerificationResult()
}
