/*
 * Draws the handoff PIN confirmation screen from ConfirmHandoffState and TopNavViewState, and
 * reports user actions back through eventConsumer as ConfirmHandoffEvent values. One collapsing
 * scroll behavior is shared by the top bar and the scaffold's nested scroll. The body shows a
 * subtitle row above a four-digit numeric code input, and the footer holds a secondary button. The
 * typed PIN is held in composition and resets when the state's clear key changes, while errors,
 * the modal sheet, input enablement, validity and alerts all come from the passed-in state.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.inputs.CodeInput
import com.instacart.design.compose.molecules.inputs.spec.CodeInputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun ConfirmHandoffPinEntryScaffold(
    viewState: ConfirmHandoffState,
    topNavViewState: TopNavViewState,
    eventConsumer: (ConfirmHandoffEvent) -> Unit
) {
    // The same behavior object goes to the top bar and to the nestedScroll modifier below, so
    // scrolling the content is what drives the bar's collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.confirm_handoff_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // errorContentSpec is null whenever throwable is null, so the error shows only while
            // the state carries one; dismissing just sends DismissAlert and leaves clearing the
            // throwable to whoever handles that event.
            eventConsumer(ConfirmHandoffEvent.DismissAlert())
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(R.string.confirm_handoff_footer_button_text),
                    onClick = { eventConsumer(ConfirmHandoffEvent.CantGetCodeClicked()) },
                    type = ButtonType.Secondary,
                )
            )
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = rememberEdgeToEdgeSpec()
    ) {
        // A new key value resets the entered pin.
        val currentlyEnteredPin = remember(viewState.clearCurrentPinEntryKey) { mutableStateOf(TextFieldValue()) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val rowBuilder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
            rowBuilder.leading(
                rowBuilder.label(ResourceText(R.string.confirm_handoff_subtitle))
            )
            DsRow(
                spec = rowBuilder.build("")
            )

            // The change handler is remembered with currentlyEnteredPin as a key, so when the
            // clear key swaps in a fresh state holder the callback is rebuilt to write into the
            // new one rather than the discarded one.
            CodeInput(
                spec = CodeInputSpec(
                    value = currentlyEnteredPin.value,
                    onValueChange = remember(eventConsumer, currentlyEnteredPin) {
                        { pin ->
                            currentlyEnteredPin.value = pin
                            // The local value is set before the event is sent, so the field shows
                            // each keystroke even though validity and enablement come back through
                            // viewState.
                            eventConsumer(ConfirmHandoffEvent.OnPinEntered(pin))
                        }
                    },
                    maxLength = 4,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.None),
                    enabled = viewState.inputEnabled,
                    validity = viewState.validity,
                )
            )
        }

        (viewState.alert ?: topNavViewState.alertSpec)?.let {
            // The screen state's alert wins over the top nav alertSpec, so at most one alert is
            // drawn, and none when both are null.
            Alert(it)
        }
    }
}
