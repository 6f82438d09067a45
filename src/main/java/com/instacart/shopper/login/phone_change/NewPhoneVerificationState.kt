/*
 * Holds everything the verification screen draws as one immutable value that is also a
 * PhoneChangeFlowState. Changing the button's loading flag or the error requires building a new
 * copy.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.login.phone_change.phone_form.InputFieldSpec

data class NewPhoneVerificationState(
    val title: ValueText,
    val phoneNumberInput: InputFieldSpec,
    val buttonSpec: ButtonSpec,
    val errorMessage: TextSpec?,
    val navigationIconSpec: NavigationIconSpec,
) : PhoneChangeFlowState {
    data class ButtonSpec(
        val text: ValueText,
        val loading: Boolean,
    )
}
