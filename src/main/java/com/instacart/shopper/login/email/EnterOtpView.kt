/*
 * Draws the one-time-code entry step. The typed code is held in state local to this composable,
 * while the length limit, placeholder and callback come from state.otpInputContent. The resend
 * area below the field depends only on state.resendCodeContent.
 */
package com.instacart.shopper.login.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.buttons.LinkButton
import com.instacart.design.compose.molecules.inputs.CodeInput
import com.instacart.design.compose.molecules.inputs.spec.CodeInputSpec

/**
 * The code field, then either the resend countdown or the resend link. Every change of the typed
 * code goes to onOtpEntered, which decides when the code is complete.
 */
@Composable
fun EnterOtpView(state: LoginEmailState) {
    val otpInput = state.otpInputContent
    // Remembering keeps the typed text and cursor across recompositions. A plain value here would
    // reset the field to empty each time the state changes.
    val codeValue = remember { mutableStateOf(TextFieldValue()) }

    Column {
        // The field is controlled, so it only shows new text after onValueChange stores it in
        // codeValue. The raw text is then forwarded on each keystroke.
        CodeInput(
            spec = CodeInputSpec(
                value = codeValue.value,
                onValueChange = {
                    codeValue.value = it
                    otpInput.onOtpEntered(it.text)
                },
                maxLength = otpInput.maxLength,
                placeholderText = otpInput.placeholderText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            ),
            modifier = Modifier.padding(top = 16.dp)
        )

        // When resendCodeContent is null, neither the countdown nor the link is shown.
        state.resendCodeContent?.let { resendCode ->
            if (resendCode.showCountdown) {
                Text(
                    text = resendCode.resendCodeCountdownText,
                    modifier = Modifier.padding(top = 16.dp)
                )
            } else {
                LinkButton(
                    spec = resendCode.resendCodeButtonSpec,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }
    }
}
