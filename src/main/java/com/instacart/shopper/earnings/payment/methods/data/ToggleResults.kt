/*
 * Carries an updated toggle, an optional toast message, and whether the full screen needs
 * refreshing.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.text.internal.ValueText

data class ToggleResults(
    val toggle: Toggle,
    val toastMessage: ValueText?,
    val isFullScreenRefreshNeeded: Boolean
)
