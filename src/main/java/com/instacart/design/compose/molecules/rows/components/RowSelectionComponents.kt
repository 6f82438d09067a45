/*
 * Turns a row's selection callback (radio, checkbox or switch) into the matching design-system
 * control. Each control is enabled only when its callback carries a handler, and an empty handler
 * fills the required parameter otherwise. Every control clears its own semantics, so it is not
 * exposed as a separate accessibility node. The trailing variants only forward to the public
 * composables.
 */
package com.instacart.design.compose.molecules.rows.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.Checkbox
import com.instacart.design.compose.molecules.RadioButton
import com.instacart.design.compose.molecules.Switch
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.specs.SwitchStyle

@Composable
internal fun RowTrailingRadioButton(radio: RowCallback.Radio, modifier: Modifier) {
    RowRadioButton(radio = radio, modifier)
}

@Composable
fun RowRadioButton(radio: RowCallback.Radio, modifier: Modifier) {
    // A null onSelected disables the button, and the empty lambda only fills the required onClick
    // argument.
    val enabled = radio.onSelected != null
    RadioButton(
        selected = radio.selected,
        onClick = radio.onSelected ?: {},
        modifier = modifier
            .padding(end = 8.dp)
            .clearAndSetSemantics {},
        enabled = enabled
    )
}

@Composable
internal fun RowTrailingCheckbox(checkbox: RowCallback.Checkbox, modifier: Modifier) {
    RowCheckbox(checkbox = checkbox, modifier)
}

@Composable
fun RowCheckbox(checkbox: RowCallback.Checkbox, modifier: Modifier) {
    // Same rule as the radio: enabled follows whether onChecked is set, and the box keeps 8dp of
    // space on its end side.
    val enabled = checkbox.onChecked != null
    Checkbox(
        checked = checkbox.checked,
        onCheckedChange = checkbox.onChecked ?: {},
        modifier = modifier
            .clearAndSetSemantics {}
            .padding(end = 8.dp),
        enabled = enabled
    )
}

@Composable
fun RowSwitch(switch: RowCallback.Switch, style: SwitchStyle, modifier: Modifier = Modifier) {
    // A null onChecked disables the switch and is replaced by an empty handler.
    val enabled = switch.onChecked != null
    Switch(
        checked = switch.checked,
        onCheckedChange = switch.onChecked ?: {},
        modifier = modifier.clearAndSetSemantics {},
        style = style,
        enabled = enabled
    )
}
