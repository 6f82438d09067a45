/*
 * Draws the unselect-all and select-all link buttons in a right-aligned row. Each button takes its
 * label and click handler from the spec. The file also provides a preview with no-op handlers. The
 * row keeps no state of its own, so a click does only what the spec's handler does.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.LinkButton
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec
import com.instacart.shopper.consent.support.impl.R

@Composable
internal fun UnselectOrSelectAllRow(
    spec: UnselectOrSelectAllRowSpec,
    modifier: Modifier = Modifier
) {
    // FlowRow with End arrangement pushes the buttons to the right edge and wraps the second
    // button onto a new line when both do not fit in the width.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        // Unselect all is placed first, so it sits to the left of select all.
        LinkButton(
            spec = LinkButtonSpec(
                text = spec.unselectAll.label,
                onClick = spec.unselectAll.onClick,
            ),
            Modifier,
            false,
        )
        LinkButton(
            spec = LinkButtonSpec(
                text = spec.selectAll.label,
                onClick = spec.selectAll.onClick,
            ),
            Modifier,
            false,
        )
  }
}

/**
 * This is for preview only: the handlers are empty lambdas, so clicks do nothing, and
 * PreviewThemeShopper supplies the theme.
 */
@Preview
@Composable
fun PreviewUnselectOrSelectAllRow() {
    PreviewThemeShopper {
        UnselectOrSelectAllRow(
            spec = UnselectOrSelectAllRowSpec(
                unselectAll = UnselectOrSelectAllRowSpec.ClickableLabel(
                    label = ResourceText(R.string.consent_preferences_unselect_all),
                    onClick = {},
                ),
                selectAll = UnselectOrSelectAllRowSpec.ClickableLabel(
                    label = ResourceText(R.string.consent_preferences_select_all),
                    onClick = {},
                )
            )
        )
    }
}
