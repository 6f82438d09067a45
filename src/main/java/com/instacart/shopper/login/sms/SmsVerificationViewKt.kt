@file:JvmName("SmsVerificationViewKt")

package com.instacart.shopper.login.sms

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.buttons.LinkButton
import com.instacart.design.compose.molecules.inputs.CodeInput
import com.instacart.design.compose.molecules.inputs.spec.CodeInputSpec

/** Length of the code sent by SMS. */
private const val SMS_CODE_LENGTH = 6

/**
 * The SMS code step: the resend notice, the code field, the resend countdown or link, and the row
 * that goes back to change the phone number.
 */
internal fun LazyListScope.smsVerificationView(
    state: LoginState,
    eventConsumer: (LoginEvent) -> Unit
) {
    state.verificationInfoMessage?.let { message ->
        item { Text(text = message.toTextSpec(), modifier = Modifier.padding(top = 16.dp)) }
    }
    item { SmsCodeInput(state, eventConsumer) }
    state.resendCodeContent?.let { resendCode ->
        item {
            if (resendCode.showCountdown) {
                Text(text = resendCode.resendCodeCountdownText, modifier = Modifier.padding(top = 16.dp))
            } else {
                LinkButton(spec = resendCode.resendCodeButtonSpec, modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
    item { ChangePhoneItem(eventConsumer)(this) }
}

/**
 * The code field. A complete code is sent with the phone number it was sent to; the state's
 * verification error shows under the field.
 */
@Composable
private fun SmsCodeInput(state: LoginState, eventConsumer: (LoginEvent) -> Unit) {
    val codeValue = remember { mutableStateOf(TextFieldValue()) }
    CodeInput(
        spec = CodeInputSpec(
            value = codeValue.value,
            onValueChange = {
                codeValue.value = it
                if (it.text.length == SMS_CODE_LENGTH) {
                    eventConsumer(LoginEvent.OnCodeEntered(it.text, state.phoneNumber.orEmpty()))
                }
            },
            maxLength = SMS_CODE_LENGTH,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            validity = state.smsVerificationError?.let { Validity.Error(it.toTextSpec()) } ?: Validity.Valid,
        ),
        modifier = Modifier.padding(top = 16.dp)
    )
}
