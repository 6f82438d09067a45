/*
 * Renders a manual barcode-entry screen for force-marking an Rx item: a top bar, an instruction
 * row, a barcode input and a submit footer. Each keystroke updates local field state and is
 * forwarded as a BarcodeInput event. The submit button sends a BarcodeSubmit event with no
 * payload, and its enabled flag reads the view state's inputtedCode, not the local field. That
 * means the caller must turn input events back into new State. Loading, error text and alerts all
 * come from State and TopNavViewState.
 */
package com.instacart.shopper.picking.forcemark.rx

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.picking.forcemark.rx.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun ForceMarkRxScaffold(viewState: State, topNavViewState: TopNavViewState, eventConsumer: (Event) -> Unit) {

    // The same behavior object goes to the top bar scrim and to the scaffold's nestedScroll
    // modifier, so scrolling the content drives the top bar's collapsing.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    // The footer uses imePadding so the submit button stays above the on-screen keyboard, and it
    // is enabled only while inputtedCode has non-blank text.
    ShopperScaffold(topBar = {
        TopNavigationDefault(
            title = ResourceText(R.string.text_cant_scan_barcode),
            customScrim = scrollBehavior,
            navigationIcon = IconButtonSpec.up(),
            actions = topNavViewState.clickableIconSpec.toActions()
        )
    }, modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.loading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(), bottomBar = {
            ButtonFooter(
                spec = ButtonSpec(
                    text = ResourceText(com.instacart.shopper.picking.utils.R.string.is_submit),
                    onClick = { eventConsumer(Event.BarcodeSubmit()) },
                    enabled = viewState.inputtedCode.annotatedString.text.isNotBlank(),
                    type = ButtonType.Primary
                ), modifier = Modifier.imePadding()
            )
        }) {
        // The field's text is held here rather than taken from viewState, so it starts empty
        // whenever this content enters composition and can briefly differ from inputtedCode until
        // the event is handled.
        var barCode by remember { mutableStateOf(TextFieldValue()) }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            DsRow(spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                leading(label(ResourceText(R.string.text_rx_forcemark_title_v2)))
            }.build(""))

            // Local state is set before the event is sent, so typing shows at once. Validity turns
            // to Error with the message whenever errorMessage is non-null. No keyboard action
            // callback is given, so Done does not submit.
            Input(
                spec = InputSpec(value = barCode, onValueChange = {
                    barCode = it
                    eventConsumer(Event.BarcodeInput(it))
                }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), validity = viewState.errorMessage?.let { Validity.Error(it.toTextSpec()) } ?: Validity.Valid, trailingIcon = Icons.Barcode)
            )
        }
        // The alert is composed after the Column, and only while alertSpec is non-null.
        topNavViewState.alertSpec?.let {
            Alert(spec = it)
        }
    }
}
