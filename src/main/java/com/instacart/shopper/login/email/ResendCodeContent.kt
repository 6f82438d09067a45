/*
 * Groups the resend-code area's countdown flag, link button spec and countdown text, with no
 * defaults, so callers supply all three.
 */
package com.instacart.shopper.login.email

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec

data class ResendCodeContent(
    val showCountdown: Boolean,
    val resendCodeButtonSpec: LinkButtonSpec,
    val resendCodeCountdownText: TextSpec
)
