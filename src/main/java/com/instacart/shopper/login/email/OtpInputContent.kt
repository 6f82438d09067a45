/*
 * Configures the OTP field: six characters by default, an empty placeholder and a String callback
 * that does nothing.
 */
package com.instacart.shopper.login.email

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec

data class OtpInputContent(
    val maxLength: Int = 6,
    val placeholderText: ValueText = "".toTextSpec(),
    val onOtpEntered: (String) -> Unit = {}
)
