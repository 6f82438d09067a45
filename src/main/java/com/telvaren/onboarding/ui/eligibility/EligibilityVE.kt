/*
 * One-shot navigation effects the fragment maps to postEligibility true or false.
 */
package com.telvaren.onboarding.ui.eligibility

sealed class EligibilityVE {
    object NavigateEligibilityTrue : EligibilityVE()
    object NavigateEligibilityFalse : EligibilityVE()
}
