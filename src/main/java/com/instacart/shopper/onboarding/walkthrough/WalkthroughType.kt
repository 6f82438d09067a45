package com.instacart.shopper.onboarding.walkthrough

/**
 * Which walkthrough screen is showing: the initial message, one of the steps, or the final message.
 */
sealed class WalkthroughType
