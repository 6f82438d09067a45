/*
 * Draws the phone number input and turns each of its interactions into a LoginEvent: edits, the
 * country-code icon, the passkey icon and the keyboard's done action.
 */
package com.instacart.shopper.login.sms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.login.utils.BaseFormInputField
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.login.utils.R

internal class LoginFieldItem(
    private val state: LoginState,
    private val eventConsumer: (LoginEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The context is read here in the composable body because the click lambdas below are not
        // composable; they capture the value from this composition.
        val context = LocalContext.current
        // A null phone number is shown as an empty field, and the field's error text is
        // state.loginErrorMessage.
        val field = FormField(state.phoneNumber ?: "", state.loginErrorMessage)
        BaseFormInputField(
            field = field,
            placeholder = ResourceText(R.string.is_login_phone),
            leadingIconText = stringResource(R.string.is_country_code_prefix, state.currentCountry.callingCode),
            trailingIcon = state.passkeyIcon,
            keyboardType = KeyboardType.Phone,
            onLeadingIconClick = { eventConsumer(LoginEvent.CountryClicked) },
            onTrailingIconClick = { eventConsumer(LoginEvent.PasskeyLogInClicked(context)) },
            onDoneClick = {
                state.phoneNumber?.let { eventConsumer(LoginEvent.LoginClicked(it)) }
            },
            onValueChange = { text -> eventConsumer(LoginEvent.PhoneNumberChanged(text)) }
        )
    }
}
