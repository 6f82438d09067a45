/*
 * Renders BugReportingScaffold in the Compose preview with fixed sample state: a titled screen
 * holding one shake-to-report switch row, shown switched on.
 */
package com.instacart.shopper.bug.reporting

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Preview
@Composable
private fun BugReportingScaffoldPreview() {
    // The switch has an empty onChecked handler, so toggling it in the preview changes nothing,
    // and a default TopNavViewState fills the top bar.
    BugReportingScaffold(
        uiState = UiState(
            content = UiState.Content(
                title = "Bug Reporting".toTextSpec(),
                shakeToReportRowSpec = SelectionRowSpec.Switch {
                    // The leading block holds the main label and a secondary description, and the
                    // trailing block holds the switch.
                    leading {
                        label = richLabel { text = "Shake to report".toTextSpec() }
                        label2 = richLabel { text = "Shake your device to quickly report an issue".toTextSpec() }
                    }
                    trailing {
                        switch {
                            checked = true
                            onChecked = {}
                        }
                    }
                }
            )
        ),
        topNavViewState = TopNavViewState()
    )
}
