/*
 * Holds an immutable snapshot of everything the SMS code screen draws and is one of the
 * PhoneChangeFlowState variants. A null codeSentMessage or errorMessage hides that row, and the
 * screen itself never reads phoneNumber.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.inputs.spec.CodeInputSpec

internal data class SmsCodeVerificationState(
    val title: ResourceText,
    val codeInput: CodeInputSpec,
    val phoneNumber: String,
    val codeSentMessage: TextSpec?,
    val errorMessage: TextSpec?,
    val resendCode: ResendCodeSpec,
    val isLoading: Boolean,
    val navigationIconSpec: NavigationIconSpec
) : PhoneChangeFlowState
