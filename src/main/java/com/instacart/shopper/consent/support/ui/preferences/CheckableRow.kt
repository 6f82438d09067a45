/*
 * Renders a CheckableRowSpec as a selection row with a switch. The spec's label sits on the
 * leading side and the switch on the trailing side, both read straight from the spec. Two previews
 * show the row in the shopper preview theme, one with the switch on and one with it off.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

@Composable
fun CheckableRow(spec: CheckableRowSpec, modifier: Modifier = Modifier) {
    SelectionRow(
        spec = SelectionRowSpec.Switch {
            leading {
                // The label is wrapped in AttributedText so it is drawn in the SystemGrayscale99
                // color.
                label = richLabel {
                    text = AttributedTextSpec(
                        AttributedText(spec.label, ColorSpec.SystemGrayscale99)
                    )
                }
            }
            trailing {
                // The switch shows spec.checked and passes changes to spec.onChecked; this row
                // keeps no state of its own.
                switch = switch { checked = spec.checked; onChecked = spec.onChecked }
            }
        },
        modifier = modifier
    )
}

/**
 * Shows the row checked, with a no-op callback.
 */
@Preview
@Composable
fun PreviewFixedCheckableRow() {
    PreviewThemeShopper {
        CheckableRow(
            spec = CheckableRowSpec(
                label = "Required Label".toTextSpec(),
                checked = true,
                onChecked = {}
            )
        )
    }
}

/**
 * Same as above, but unchecked.
 */
@Preview
@Composable
fun PreviewTogglableCheckableRow() {
    PreviewThemeShopper {
        CheckableRow(
            spec = CheckableRowSpec(
                label = "Optional Label".toTextSpec(),
                checked = false,
                onChecked = {}
            )
        )
    }
}
