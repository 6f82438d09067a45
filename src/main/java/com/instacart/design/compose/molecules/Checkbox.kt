package com.instacart.design.compose.molecules

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.internal.CheckboxImpl
import com.instacart.design.compose.molecules.internal.CheckboxSize
import com.instacart.design.compose.molecules.internal.checkboxSelectable
import com.instacart.design.compose.utils.into

/**
 * Used with an unbounded ripple, so the ripple can spread past the CheckboxSize box.
 */
private val CheckboxRippleRadius: Dp = 24.dp
private val CheckboxDefaultPadding: Dp = 2.dp
/**
 * Checkbox that allows users to "check" something. Useful for selecting multiple options, or at a minimum, either selecting an option or not.
 *
 * @param checked - `true` if checkbox is a "checked" state
 * @param onCheckedChange - Callback used when checkbox is entering a new state. !! You must update whatever state is changed to re-trigger a new state in the Checkbox
 * @param modifier - `Modifier` to be applied to the `Checkbox`
 * @param enabled - whether checkbox is enabled
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Maps the Boolean API onto SelectableState; only Selected is reported back as true.
    Checkbox(
        state = if (checked) SelectableState.Selected else SelectableState.Unselected,
        onCheckedChange = { state -> onCheckedChange(state == SelectableState.Selected) },
        modifier = modifier,
        enabled            = enabled,
    )
}

@Composable
internal fun Checkbox(
    state: SelectableState,
    onCheckedChange: (SelectableState) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // Remembered so pressed state persists across recomposition and drives the ripple from
    // checkboxSelectable.
    val interactionSource = remember { MutableInteractionSource() }
    val click = state.click().into(onCheckedChange)
    val selectable = checkboxSelectable(
        state = state,
        interactionSource = interactionSource,
        indication = ripple(bounded = false, radius = CheckboxRippleRadius),
        enabled = enabled,
        onClick = click
    )
    // Order matters: size is set before the selectable so the whole CheckboxSize area takes
    // clicks; padding comes after and only shrinks what CheckboxImpl draws.
    CheckboxImpl(
        enabled = enabled,
        value = state,
        modifier = modifier
            .size(CheckboxSize)
            .then(selectable)
            .padding(CheckboxDefaultPadding)
    )
}
