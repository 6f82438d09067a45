package com.instacart.shopper.onboarding.walkthrough

/**
 * The screen a CTA click moves to; the data stays as it is.
 */
data class CtaClickedResult(
    val type: WalkthroughType
) : WalkthroughResult()
