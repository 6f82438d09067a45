/*
 * Draws one row with an action labelled with the password-login string; tapping it sends
 * LoginEvent.LoginWithPasswordClicked with the current phone number. loginView adds it only when
 * state.onlySmsLoginOption is false.
 */
package com.instacart.shopper.login.sms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.login.sms.impl.R

internal class PasswordLoginItem(
    private val state: LoginState,
    private val eventConsumer: (LoginEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                ActionLabelStyle
            ).apply {
                action(
                    stringResource(R.string.is_login_with_password),
                    {
                        // The number is the one in the state this item was built with; when it is
                        // null the tap sends nothing, matching the login button and the done key.
                        state.phoneNumber?.let {
                            eventConsumer(LoginEvent.LoginWithPasswordClicked(it))
                        }
                    },
                    null
                )
            }.build("")
        )
    }
}
