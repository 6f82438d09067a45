/*
 * Holds whether the action button is enabled and mid-transition.
 */
package com.instacart.shopper.profile.edit

data class ButtonState(
    val isEnabled: Boolean = true,
    val isTransitioning: Boolean = false
)
