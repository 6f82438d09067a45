/*
 * Groups what the resend-code control shows: the link button, the countdown text, and whether the
 * countdown is visible.
 */
package com.instacart.shopper.login.sms

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec

data class ResendCodeContent(
    val showCountdown: Boolean,
    val resendCodeButtonSpec: LinkButtonSpec,
    val resendCodeCountdownText: TextSpec
)
