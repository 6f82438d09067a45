/*
 * Draws one lazy-list row holding an action labelled with the email-login string; tapping it sends
 * LoginEvent.LoginWithEmailClicked to the callback. loginView adds this row only when
 * state.showLoginWithEmailOtpOption is true.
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

internal class EmailLoginItem(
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
                // The event is referenced without a constructor call, so each tap passes the same
                // value, and no login state is read.
                action(
                    stringResource(R.string.is_login_with_email),
                    { eventConsumer(LoginEvent.LoginWithEmailClicked) },
                    null
                )
            }.build("")
        )
    }
}
