/*
 * Draws the search text field inside its wrapper and restyles the bar from its own focus state.
 * One interaction source feeds the field's focus into isFocused. That value picks the background,
 * turns the border on and sets regular on the field. An optional one-time effect requests focus
 * after a delay.
 */
package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.molecules.specs.SearchBarSpec

import kotlinx.coroutines.delay

internal val SearchInputBorderWidth = 2.dp

@Composable
internal fun SearchBarInput(
    input: SearchBarSpec.Input,
) {
    // The same source is passed to the text field below; without it, isFocused would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    val backgroundColor =
        if (isFocused) LocalCustomerColors.current.systemGrayscale00
        else LocalCustomerColors.current.systemGrayscale10

    val focusRequester = remember { FocusRequester() }

    if (input.shouldAutofocus) {
        // A constant key runs the effect once while it stays in composition, so recompositions do
        // not restart the delay.
        LaunchedEffect(true) {
            delay(input.autofocusDelay)
            // The focusRequester modifier is already attached to the field by now, since effects
            // run after composition.
            focusRequester.requestFocus()
        }
    }

    SearchBarWrapper(
        input,
        backgroundColor = backgroundColor,
        borderColor = input.borderColor.value(),
        hasBorder = isFocused,
    ) {
        SearchStartIcon(slot = input.startSlot)

        SearchInputTextField(
            input = input,
            regular = isFocused,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .focusRequester(focusRequester),
            interactionSource = interactionSource,
        )
    }
}
