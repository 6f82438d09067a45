/*
 * View state whose defaults mean idle: not loading, no error, no step, consent not given.
 */
package com.telvaren.onboarding.ui

import com.telvaren.onboarding.model.ISSignupStep

data class OnboardingVS(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val step: ISSignupStep? = null,
    val isPrivacyConsentForIDVGiven: Boolean = false
)
