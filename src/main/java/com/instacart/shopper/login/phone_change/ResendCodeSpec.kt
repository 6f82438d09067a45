/*
 * Pairs the resend-code label with the RetrySendCodeClicked event that a tap sends.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ResendCodeSpec(val text: ResourceText, val action: SmsCodeVerificationEvent.RetrySendCodeClicked)
