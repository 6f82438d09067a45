/*
 * Pairs the walkthrough screen now shown with the content the walkthrough displays.
 */
package com.instacart.shopper.onboarding.walkthrough

data class WalkthroughState(
    val type: WalkthroughType,
    val data: WalkthroughData
)
