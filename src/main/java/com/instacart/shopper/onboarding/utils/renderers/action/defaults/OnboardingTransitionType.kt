/*
 * Local transition directions; the handler logs UNKNOWN instead of returning it.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

enum class OnboardingTransitionType {
    NEXT, PREVIOUS, SKIPPED, UNKNOWN
}
