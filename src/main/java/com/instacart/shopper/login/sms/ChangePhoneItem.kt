/*
 * Draws a single lazy-list row whose only content is an action labelled with the
 * change-phone-number string; tapping it sends LoginEvent.ChangePhoneNumberClicked to the
 * callback.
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

internal class ChangePhoneItem(
    private val eventConsumer: (LoginEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The row spec is rebuilt on each composition.
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                ActionLabelStyle
            ).apply {
                // The click lambda reads no login state, so every tap emits the event, each time
                // as a newly constructed ChangePhoneNumberClicked instance.
                action(
                    stringResource(R.string.change_phone_number_action),
                    { eventConsumer(LoginEvent.ChangePhoneNumberClicked()) },
                    null
                )
            }.build("")
        )
    }
}
