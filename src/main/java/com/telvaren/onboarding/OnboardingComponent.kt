/*
 * Declares an empty onboarding interface with no members.
 */
package com.telvaren.onboarding

interface OnboardingComponent
