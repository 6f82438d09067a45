/*
 * Sealed base of view events, extended by OpenExternally and StartGarsavexVE.
 */
package com.telvaren.onboarding.ui

sealed class OnboardingVE
