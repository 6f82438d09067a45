/*
 * Builds the phone-number login screen as lazy-list items and defines the centered create-account
 * link placed last. loginView adds the items in a fixed order, and three of them depend on state;
 * for example, with an error but no error message, onlySmsLoginOption true and the email option
 * off, the list is field, error row, button, create-account row.
 */
@file:JvmName("LoginViewKt")

package com.instacart.shopper.login.sms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.ripple
import com.instacart.shopper.login.utils.R

/**
 * Padding comes before clickable in the chain, so the 16 dp margins lie outside the tappable area
 * and the ripple, while fillMaxWidth lets the tap target span the width left inside them.
 */
@Composable
private fun CreateAccountRow(eventConsumer: (LoginEvent) -> Unit) {
    val indication = ripple(bounded = true, color = Color.LightGray)
    // remember keeps one interaction source across recompositions, so an ongoing press is not lost
    // when the row redraws.
    val clicks = remember { MutableInteractionSource() }

    Text(
        text = ResourceText(R.string.is_login_create_new_account),
        style = TextStyleSpec.BodyEmphasized,
        color = ColorSpec.BrandPrimaryRegular.value(),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clickable(
                interactionSource = clicks,
                indication = indication,
                onClick = { eventConsumer(LoginEvent.CreateNewAccountClicked()) }
            )
            .fillMaxWidth()
    )
}

internal class CreateAccountItem(
    private val eventConsumer: (LoginEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CreateAccountRow(eventConsumer)
    }
}

/**
 * The phone number form: the number field, an error the field doesn't show, the login button,
 * then the other ways to log in and the row that starts account creation.
 */
internal fun LazyListScope.loginView(
    state: LoginState,
    eventConsumer: (LoginEvent) -> Unit
) {
    // Items have no keys, so they are identified by position; adding or removing the error row
    // shifts the ones after it.
    item { LoginFieldItem(state, eventConsumer)(this) }
    // A message goes under the field; an error without one is shown as its own row.
    val loginError = state.loginError
    if (loginError != null && state.loginErrorMessage == null) {
        item { LoginErrorItem(loginError)(this) }
    }
    item { LoginButtonItem(state, eventConsumer)(this) }
    if (!state.onlySmsLoginOption) {
        item { PasswordLoginItem(state, eventConsumer)(this) }
    }
    if (state.showLoginWithEmailOtpOption) {
        item { EmailLoginItem(eventConsumer)(this) }
    }
    item { CreateAccountItem(eventConsumer)(this) }
}
