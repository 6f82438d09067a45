/*
 * Results carrying either the screen's locale or the eligibility choice as a boolean.
 */
package com.telvaren.onboarding.ui.eligibility

import java.util.Locale

sealed class EligibilityResult {
    data class ScreenLoadResult(val locale: Locale?) : EligibilityResult()
    data class EligibilityChoiceResult(val isEligible: Boolean) : EligibilityResult()
}
