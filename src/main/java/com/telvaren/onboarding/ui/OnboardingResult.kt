/*
 * Sealed result type: either the current signup step with its consent flag, a URI to open
 * externally, or a started session's reference and URL.
 */
package com.telvaren.onboarding.ui

import android.net.Uri
import com.telvaren.onboarding.model.ISSignupStep

sealed class OnboardingResult {

    data class CurrentStep(val step: ISSignupStep, val isPrivacyConsentForIDVGiven: Boolean) : OnboardingResult()

    data class OpenExternally(val uri: Uri) : OnboardingResult()

    data class StartGarsavexResult(val referenceId: String, val sessionUrl: String) : OnboardingResult()
}
