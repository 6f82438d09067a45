/*
 * Renders one roulette developer row: a design-system row with the entry name, an optional
 * overridden label and a trailing switch, plus a variant text field shown only while the switch is
 * on. The switch and variant edits are reported through the spec's callbacks. The text field keeps
 * its own local state, seeded from spec.variant and reset only when textFieldValueKey changes.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.internaltools.impl.R

/**
 * Callers can pass a new textFieldValueKey to force the variant field to reload its text from
 * spec.variant.
 */
@Composable
fun DeveloperRouletteRow(
    spec: DeveloperRouletteRowSpec,
    modifier: Modifier = Modifier,
    textFieldValueKey: Any? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
            ).apply {
                val result = label(spec.name.toTextSpec())
                // The overridden label goes into the leading slot's remaining position, so it
                // appears only when isOverride is true.
                val overlayLabel = if (spec.isOverride) {
                    label(
                        text = ResourceText(R.string.roulette_overridden),
                        color = ColorSpec.BrandPrimaryRegular
                    )
                } else {
                    null
                }
                leading(
                    label = result,
                    remaining = overlayLabel,
                    option = null,
                )
                // The switch shows spec.isChecked and reports toggles through onCheckChanged, so
                // the checked state lives with the caller.
                trailing(
                    trailing = null,
                    option = DsRowSpec.TrailingOption.Switch(
                        isChecked = spec.isChecked,
                        onChecked = spec.onCheckChanged
                    )
                )
            }.build(id = "")
        )

        // Unchecking removes the field from composition and drops its remembered state, so
        // checking again re-seeds it from spec.variant.
        if (spec.isChecked) {
            // Seeded once per key: with the key left null, a spec.variant change from "A" to "B"
            // leaves the field showing what it already had.
            val state = remember(textFieldValueKey) {
                mutableStateOf(
                    TextFieldValue(spec.variant.orEmpty())
                )
            }
            // Recreated when spec changes so the handler always calls the current onSetVariant.
            val onValueChange = remember(spec, state) {
                { newValue: TextFieldValue ->
                    // Only report a new variant when the text itself changed, not on selection moves
                    if (newValue.text != state.value.text) {
                        spec.onSetVariant(newValue.text)
                    }
                    // Stored even when only the selection moved, so cursor position survives
                    // recomposition.
                    state.value = newValue
                }
            }
            // The keyboard is asked to capitalize every character.
            Input(
                spec = InputSpec(
                    value = state.value,
                    onValueChange = onValueChange,
                    placeholderText = ResourceText(R.string.enter_roulette_variant_hint),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters
                    ),
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview
@Composable
private fun PreviewDeveloperRouletteRow_Checked() {
    PreviewThemeShopper {
        // The checked preview shows the input prefilled with the variant.
        DeveloperRouletteRow(
            spec = DeveloperRouletteRowSpec(
                isChecked = true,
                onCheckChanged = {},
                variant = "MY_VARIANT",
                onSetVariant = {},
            ),
        )
    }
}

@Preview
@Composable
private fun PreviewDeveloperRouletteRow_Unchecked() {
    PreviewThemeShopper {
        // The unchecked preview shows only the switch row, with no input.
        DeveloperRouletteRow(
            spec = DeveloperRouletteRowSpec(
                isChecked = false,
                onCheckChanged = {},
                onSetVariant = {},
            ),
        )
    }
}
