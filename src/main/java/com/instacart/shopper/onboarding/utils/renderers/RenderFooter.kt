/*
 * Pairs an optional top button with an optional bottom button.
 */
package com.instacart.shopper.onboarding.utils.renderers

data class RenderFooter(
    val topButton: RenderButton?,
    val bottomButton: RenderButton?
)
