/*
 * Renders the cashout area of a lazy list as a centered, full-width column with 16dp bottom
 * padding. It holds a primary button whose enabled flag and label both come from the same
 * EarningsState, and beneath it a gray subtext line. Clicks reach the event receiver through a
 * CashoutClick built from the receiver and state, wrapped in DisabledOverrideAction.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.click.DisabledOverrideAction
import com.instacart.design.compose.molecules.buttons.BaseButton
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState

/** The cashout call-to-action + optional enabled subtext. */
internal class CashoutButtonContent(
    private val eventReceiver: (EarningsEvent) -> Unit,
    private val state: EarningsState
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The remember keys are the receiver and state, so the click object is rebuilt only
            // when either changes; recompositions with equal inputs reuse the same instance.
            val cashoutClick = remember(eventReceiver, state) { CashoutClick(eventReceiver, state) }
            // The button is at least 40dp tall and only as wide as its label; the label is drawn
            // by CashoutButtonLabel for the current state, using the content color the button
            // passes in.
            BaseButton(
                onClick = DisabledOverrideAction(cashoutClick),
                buttonConfig = LocalComponentsConfig.current.buttons.base.primary,
                modifier = Modifier
                    .wrapContentWidth()
                    .heightIn(min = 40.dp),
                enabled = state.cashoutEnabled
            ) { color ->
                with(CashoutButtonLabel(state = state)) { invoke(color) }
            }
            // Both conditions must hold: for example, cashoutEnabled false with a subtext set
            // shows no subtext, and cashoutEnabled true with a null subtext shows only the button.
            if (state.cashoutEnabled && state.cashoutButtonEnabledSubtext != null) {
                Text(
                    text = state.cashoutButtonEnabledSubtext,
                    modifier = Modifier.padding(start = 8.dp, top = 10.dp),
                    style = TextStyleSpec.AccentRegular,
                    color = ColorSpec.SystemGrayscale60.value()
                )
            }
        }
    }
}
