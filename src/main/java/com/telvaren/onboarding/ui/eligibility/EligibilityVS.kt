/*
 * Screen state holding an optional error and the locale for localized text.
 */
package com.telvaren.onboarding.ui.eligibility

import java.util.Locale

data class EligibilityVS(
    val error: Throwable? = null,
    val locale: Locale? = null
)
