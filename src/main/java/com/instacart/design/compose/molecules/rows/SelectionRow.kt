/*
 * Renders selection-style list rows from a SelectionRowSpec. SelectionRow picks one of five row
 * builders by the spec's subtype, and each builder fills BaseRow's leading and trailing slots with
 * labels and a selection control. A null padding falls back to RowPadding.Standard. Labels render
 * enabled only when the control's change handler (onChecked or onSelected) is non-null, so a spec
 * without a handler shows as read-only. RowTrailingOption draws the optional trailing content of a
 * radio row.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.molecules.rows.components.RowCustomIcon
import com.instacart.design.compose.molecules.rows.components.RowIcon
import com.instacart.design.compose.molecules.rows.components.RowImage
import com.instacart.design.compose.molecules.rows.components.RowImageType
import com.instacart.design.compose.molecules.rows.components.RowLabel
import com.instacart.design.compose.molecules.rows.components.RowLabels
import com.instacart.design.compose.molecules.rows.components.RowCheckbox
import com.instacart.design.compose.molecules.rows.components.RowRadioButton
import com.instacart.design.compose.molecules.rows.components.RowSwitch
import com.instacart.design.compose.molecules.rows.components.RowTrailingCheckbox
import com.instacart.design.compose.molecules.rows.components.RowTrailingRadioButton
import com.instacart.design.compose.molecules.rows.specs.RowCustomIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec

@Composable
internal fun RowTrailingOption(
  option: SelectionRowSpec.TrailingOption,
  enabled: Boolean,
  alignment: Alignment,
  modifier: Modifier = Modifier,
) {
  // The box fills the row's height so that the given alignment can place the option anywhere in
  // that height, for example centred or at the bottom, rather than only inside its own measured
  // size.
  Box(modifier = modifier.fillMaxHeight(), contentAlignment = alignment) {
    when (option) {
      is RowIconSpec -> RowIcon(option = option, enabled = enabled)
      is RowImageSpec -> RowImage(
        option = option,
        enabled = enabled,
        type = RowImageType.Trailing,
      )

      is RowLabelOptionSpec -> RowLabel(label = option.label, enabled = enabled, textAlign = TextAlign.End)
      is RowCustomIconSpec -> RowCustomIcon(enabled = enabled, content = option.content)
    }
  }
}

@Composable
fun SelectionRow(
  spec: SelectionRowSpec,
  modifier: Modifier = Modifier,
  padding: RowPadding = RowPadding.Standard,
) {
  // Every branch passes the same modifier and padding through unchanged. The padding defaults to
  // Standard here, but the builders also accept null and apply the same fallback when they are
  // called directly.
  when (spec) {
    is SelectionRowSpec.Checkbox -> CheckboxRow(checkbox = spec, modifier = modifier, padding = padding)
    is SelectionRowSpec.TrailingCheckbox -> TrailingCheckboxRow(checkbox = spec, modifier = modifier, padding = padding)
    is SelectionRowSpec.TrailingRadio -> TrailingRadioRow(radio = spec, modifier = modifier, padding = padding)
    is SelectionRowSpec.Radio -> RadioRow(radio = spec, modifier = modifier, padding = padding)
    is SelectionRowSpec.Switch -> SwitchRow(switch = spec, modifier = modifier, padding = padding)
  }
}

@Composable
fun SwitchRow(
  switch: SelectionRowSpec.Switch,
  modifier: Modifier,
  padding: RowPadding?,
) {
  // The local named checkbox holds the switch's state object. Its onChecked decides whether the
  // labels render enabled, and the same object is handed to BaseRow as its callback.
  val checkbox = switch.switch
  BaseRow(
    modifier = modifier,
    padding = padding ?: RowPadding.Standard,
    leading = {
      Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        RowLabels(
          firstLabel = switch.leading.label,
          secondLabel = switch.leading.label2,
          thirdLabel = null,
          enabled = checkbox.onChecked != null
        )
      }
    },
    trailing = {
      Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
        // The switch is pinned to the top end of its box and takes its look from switch.style, so
        // its vertical placement does not depend on the leading row's centring.
        RowSwitch(switch = switch.switch, style = switch.style)
      }
    },
    callback = checkbox
  )
}

@Composable
fun CheckboxRow(
  checkbox: SelectionRowSpec.Checkbox,
  modifier: Modifier,
  padding: RowPadding?,
) {

  // The checkbox row has no trailing slot, so any content comes only from the leading control and
  // its labels.
  BaseRow(
    modifier = modifier,
    padding = padding ?: RowPadding.Standard,
    leading = {
      Row(modifier = Modifier.padding(start = Dp.Unspecified), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Alignment.Top overrides the row's centre alignment for this child only. With two label
        // lines the box sits beside the first line instead of centred between both.
        RowCheckbox(checkbox = checkbox.checkbox, modifier = Modifier.align(Alignment.Top))
        RowLabels(
          firstLabel = checkbox.leading.label,
          secondLabel = checkbox.leading.label2,
          thirdLabel = null,
          enabled = checkbox.checkbox.onChecked != null,
        )
      }
    },
    trailing = null,
    callback = checkbox.checkbox
  )
}

@Composable
fun RadioRow(
  radio: SelectionRowSpec.Radio,
  modifier: Modifier,
  padding: RowPadding?,
) {
  // Reading trailing into a local val lets the null check below smart-cast it, so trailing.option
  // can be used inside the lambda.
  val trailing = radio.trailing
  BaseRow(
    modifier = modifier,
    padding = padding ?: RowPadding.Standard,
    leading = {
      Row(modifier = Modifier.padding(start = Dp.Unspecified), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // As in CheckboxRow, the radio button is top-aligned beside the labels, and the labels are
        // enabled only when onSelected is set.
        RowRadioButton(radio = radio.radio, modifier = Modifier.align(Alignment.Top))
        RowLabels(
          firstLabel = radio.leading.label,
          secondLabel = radio.leading.label2,
          thirdLabel = null,
          enabled = radio.radio.onSelected != null,
        )
      }
    },
    trailing = if (trailing != null) {
      {
        // The trailing option's enabled state comes from trailingEnabled, not from whether
        // onSelected is set. A row with no handler can therefore still show an enabled trailing
        // option.
        RowTrailingOption(
          option = trailing.option,
          enabled = radio.trailingEnabled,
          alignment = radio.trailingAlignment,
          modifier = Modifier.fillMaxHeight()
        )
      }
    } else {
      // Passing null rather than an empty lambda leaves the trailing slot absent when the spec has
      // no trailing content.
      null
    },
    callback = radio.radio
  )
}

@Composable
fun TrailingCheckboxRow(
  checkbox: SelectionRowSpec.TrailingCheckbox,
  modifier: Modifier,
  padding: RowPadding?,
) {
  BaseRow(
    modifier = modifier,
    padding = padding ?: RowPadding.Standard,
    leading = {
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Here leading is passed directly as the only label, so this row shows a single line of
        // text.
        RowLabels(
          firstLabel = checkbox.leading,
          secondLabel = null,
          thirdLabel = null,
          enabled = checkbox.checkbox?.onChecked != null,
        )
      }
    },
    trailing = {
      Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
        // When the spec's checkbox is null, the labels render disabled and this box draws nothing.
        checkbox.checkbox?.let { RowTrailingCheckbox(checkbox = it, modifier = Modifier) }
      }
    },
  )
}

@Composable
fun TrailingRadioRow(
  radio: SelectionRowSpec.TrailingRadio,
  modifier: Modifier,
  padding: RowPadding?,
) {
  BaseRow(
    modifier = modifier,
    padding = padding ?: RowPadding.Standard,
    leading = {
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        RowLabels(
          firstLabel = radio.leading,
          secondLabel = null,
          thirdLabel = null,
          enabled = radio.radio?.onSelected != null,
        )
      }
    },
    trailing = {
      Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
        // As with the trailing checkbox, a null radio leaves this box empty and marks the labels
        // disabled.
        radio.radio?.let { RowTrailingRadioButton(radio = it, modifier = Modifier) }
      }
    },
  )
}
