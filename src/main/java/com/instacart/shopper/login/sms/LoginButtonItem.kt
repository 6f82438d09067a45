/*
 * Draws the primary login button 16 dp below the item above it; a tap sends
 * LoginEvent.LoginClicked carrying the phone number held in the state the item was built with.
 */
package com.instacart.shopper.login.sms

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.shopper.login.sms.impl.R

internal class LoginButtonItem(
    private val state: LoginState,
    private val eventConsumer: (LoginEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PrimaryButton(
            text = ResourceText(R.string.is_login_btn),
            onClick = { state.phoneNumber?.let { eventConsumer(LoginEvent.LoginClicked(it)) } },
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
