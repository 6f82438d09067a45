/*
 * Renders the new-phone verification step entirely from a NewPhoneVerificationState and reports
 * user actions through one event callback. The scaffold's top bar, footer and content all read
 * that same state. Both the footer button and the keyboard's done action emit SendCodeClicked,
 * while typing emits PhoneInputChanged with the new value. An error row appears under the phone
 * input only while the state carries an error message.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
fun NewPhoneVerificationFooter(
    state: NewPhoneVerificationState,
    eventConsumer: (NewPhoneVerificationEvent) -> Unit,
) = Footer {
    // imePadding lifts the button above the on-screen keyboard, so it stays reachable while the
    // phone field has focus.
    PrimaryButton(
        text = state.buttonSpec.text,
        loading = state.buttonSpec.loading,
        onClick = { eventConsumer(NewPhoneVerificationEvent.SendCodeClicked()) },
        modifier = Modifier
            .padding(vertical = 12.dp)
            .imePadding(),
    )
}

@Composable
fun NewPhoneVerificationScreen(
    state: NewPhoneVerificationState,
    eventConsumer: (NewPhoneVerificationEvent) -> Unit,
) {
    // This one behavior object goes both to the scaffold's nestedScroll modifier and to the top
    // bar. That way, scrolling the content is what collapses the bar, and the two must share the
    // same instance.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior)
            .imePadding(),
        topBar = {
            ShopperTopNavigationBase(
                title = state.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = state.navigationIconSpec
            )
        },
        bottomBar = {
            NewPhoneVerificationFooter(
                state = state,
                eventConsumer = eventConsumer
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            // onDone sends the same event as the footer button, so submitting from the keyboard
            // and tapping the button take one path.
            PhoneInput(
                spec = state.phoneNumberInput,
                onDone = { eventConsumer(NewPhoneVerificationEvent.SendCodeClicked()) },
                onChange = { eventConsumer(NewPhoneVerificationEvent.PhoneInputChanged(it)) }
            )
            // The row is composed only when errorMessage is non-null, so clearing it in state
            // removes the row on the next recomposition.
            state.errorMessage?.let { error ->
                // Error row with the message as a detrimental-colored leading label
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                builder.leading(
                    builder.label(
                        text = error,
                        color = ColorSpec.SystemDetrimentalRegular
                    )
                )
                DsRow(
                    spec = builder.build(""),
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        }
    }
}
