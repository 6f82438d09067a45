/*
 * Renders a screen where the shopper types a package weight, and sends each accepted edit, back
 * press and confirm tap to eventConsumer as MultiScanQuantifyEvent values. viewState drives the
 * optional heading row, the prefilled text, the error state, the trailing end text and whether
 * Confirm is enabled. topNavViewState supplies the toolbar actions and a fallback alert. Edits are
 * filtered here before any event is sent, so InputUpdate only ever carries an empty string or text
 * that parses as a number within the digit limits.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.input.InputWithEndText
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.picking.multi.scan.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun MultiScanQuantifyScaffold(
    viewState: MultiScanQuantifyState,
    topNavViewState: TopNavViewState,
    eventConsumer: (MultiScanQuantifyEvent) -> Unit
) {
    // The system back gesture and the toolbar up icon both send the same Back event, so the caller
    // handles a single back path.
    BackHandler {
        eventConsumer(MultiScanQuantifyEvent.Back())
    }

    // The same pinned behavior object is given to the top bar as its scrim and to the scaffold
    // through nestedScroll, which links the content's scrolling to the bar.
    val topBarState = TopNavigationScrollBehavior.pinned()
    val topNavModifier = Modifier.nestedScroll(topBarState)

    // Confirm is enabled only while inputtedWeight is set and warningMessage is null, so a weight
    // with a warning cannot be submitted.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ResourceText(R.string.enter_package_weight),
                customScrim = topBarState,
                navigationIcon = IconButtonSpec.up { eventConsumer(MultiScanQuantifyEvent.Back()) },
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = topNavModifier,
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(R.string.confirm),
                    onClick = { eventConsumer(MultiScanQuantifyEvent.Submit()) },
                    enabled = viewState.warningMessage == null && viewState.inputtedWeight != null,
                    type = ButtonType.Primary
                ),
                modifier = Modifier.imePadding()
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The heading row appears only when pageTitle is non-null, with the title as a
            // subtitle and a fixed description under it.
            viewState.pageTitle?.let {
                val rowBuilder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                rowBuilder.leading(
                    RowBuilder.Label(it, TextStyleSpec.Subtitle),
                    RowBuilder.Label(ResourceText(R.string.package_weight_description), TextStyleSpec.BodyRegular),
                    null
                )
                DsRow(
                    spec = rowBuilder
                        .build(
                            ""
                        ),
                )
            }

            // The field state is keyed on prefillWeight. It survives recomposition, but it is
            // rebuilt from the prefill, dropping any typed text, whenever prefillWeight changes.
            // The Locale.ROOT format always uses "." as the separator, which the split below
            // relies on. It shows at most three decimals, so 1.5 becomes "1.5" and 2.0 becomes
            // "2".
            var textValue by remember(viewState.prefillWeight) {
                val prefillWeight = viewState.prefillWeight
                mutableStateOf(
                    TextFieldValue(
                        text = prefillWeight?.let { DecimalFormat("0.###", DecimalFormatSymbols(Locale.ROOT)).format(prefillWeight.toDouble()) }
                            ?: ""
                    )
                )
            }

            InputWithEndText(
                value = textValue,
                onValueChange = { newValue ->
                    // ensures the cursor remains after the "."
                    val updatedValue = if (newValue.annotatedString.text == ".") {
                        // A lone "." becomes "0." with the cursor at index 2, after the dot. The
                        // event then carries "0." rather than ".".
                        newValue.copy(
                            text = "0.",
                            selection = TextRange(2, 2)
                        )
                    } else {
                        newValue
                    }

                    val weight = updatedValue.annotatedString.text

                    // accepts only numbers with at most 4 integer digits and 3 decimal digits
                    if (weight.isNotEmpty()) {
                        // Returning early leaves textValue unchanged, so the keystroke is dropped
                        // and no event is sent.
                        if (weight.toDoubleOrNull() == null) return@InputWithEndText
                        val parts = weight.split(".")
                        // The limits count characters on each side of the first ".": "1234.567"
                        // passes, while "12345" (five integer digits) and "1.2345" (four decimals)
                        // are rejected.
                        val integerDigits = parts.firstOrNull()?.length ?: 0
                        val fractionDigits = parts.getOrNull(1)?.length ?: 0
                        // An empty string skips these checks, so clearing the field is allowed and
                        // sends InputUpdate("").
                        if (integerDigits > 4 || fractionDigits > 3) return@InputWithEndText
                    }

                    textValue = updatedValue
                    eventConsumer(MultiScanQuantifyEvent.InputUpdate(weight))
                },
                size = InputSize.Large,
                textStyle = TextStyleSpec.Headline,
                autoFocusKeyboard = true,
                singleLine = true,
                validity = viewState.warningMessage?.let {
                    // A warning message puts the field into its error state and also disables
                    // Confirm above.
                    Validity.Error(it)
                } ?: Validity.Valid,
                endText = viewState.inputEndText?.toTextSpec(),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )
        }

        // The screen's own alert takes priority over the toolbar's, so at most one alert is shown.
        val alertSpec = viewState.alertSpec ?: topNavViewState.alertSpec
        alertSpec?.let {
            Alert(spec = it)
        }
    }
}
