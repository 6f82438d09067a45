package com.telvaren.onboarding.ui

/**
 * Fields mirror OnboardingResult.StartGarsavexResult, so that result maps across one-to-one.
 */
data class StartGarsavexVE(
    val referenceId: String,
    val sessionUrl: String
) : OnboardingVE()
