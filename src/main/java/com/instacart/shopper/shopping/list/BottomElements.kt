/*
 * Composables for the shopping list's bottom area: a cancel-order button and a continue button
 * that report taps to the caller's event consumer as ShoppingListEvent values, and a footer
 * renderer whose content depends on the ShoppingListState.Footer variant. None of them keep state;
 * text and enabled state come only from parameters.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.shopper.button.CountdownButton

/**
 * Each tap emits CancelOrderEvent with this button model's deliveryId, while the caller picks the
 * text spec and button type.
 */
@Composable
fun CancelButton(
    button: ShoppingListItemModel.BottomCancelOrderButton,
    spec: TextSpec,
    type: ButtonType,
    eventConsumer: (ShoppingListEvent) -> Unit
) {
    Button(
        spec = ButtonSpec(
            text = spec,
            onClick = { eventConsumer(ShoppingListEvent.CancelOrderEvent(button.deliveryId)) },
            type = type
        ),
        modifier = Modifier.padding(bottom = 12.dp)
    )
}

@Composable
fun ContinueButton(
    footerButtonTextResId: Int,
    isBackendIssueMessageVisible: Boolean,
    isNoConnectionMessageVisible: Boolean,
    eventConsumer: (ShoppingListEvent) -> Unit,
    hasUnsyncedItem: Boolean
) {
    // The button is enabled only when all three blockers are false, so an unsynced item alone
    // disables it even with a good connection.
    Button(
        spec = ButtonSpec(
            text = ResourceText(footerButtonTextResId),
            onClick = { eventConsumer(ShoppingListEvent.ClickNextStepEvent()) },
            enabled = !isBackendIssueMessageVisible &&
                !isNoConnectionMessageVisible &&
                !hasUnsyncedItem,
            type = ButtonType.Primary
        ),
        modifier = Modifier.padding(bottom = 12.dp)
    )
}

/**
 * This must run inside a Column because the timer link uses align(CenterHorizontally) from
 * ColumnScope.
 */
@Composable
fun ColumnScope.PickingDoneButton(footer: ShoppingListState.Footer) {
    // Only the Button and Timer variants draw anything, and every other footer renders nothing.
    when (footer) {
        is ShoppingListState.Footer.Button-> {
            Button(
                spec = footer.spec
            )
        }
        is ShoppingListState.Footer.Timer -> {
            // The centered clickable link sits above the countdown only when whyIHaveToWaitBtn is
            // non-null, and tapping it runs that model's onClick.
            footer.whyIHaveToWaitBtn?.let {
                Text(
                    text = it.text,
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.BrandPrimaryRegular.value(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = it.onClick),
                )
            }

            // The countdown fills the width with Keyline padding, while the Button variant gets no
            // modifier.
            CountdownButton(
                spec = footer.spec,
                modifier = Modifier
                    .padding(Keyline)
                    .fillMaxWidth(),
            )
        }
        else -> {}
    }
}
