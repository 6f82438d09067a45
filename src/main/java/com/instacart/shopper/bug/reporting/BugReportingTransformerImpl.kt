package com.instacart.shopper.bug.reporting

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.bug.reporting.impl.R

/**
 * It has no constructor parameters; each call builds the screen's content from the switch flag.
 */
class BugReportingTransformerImpl {

    fun transform(isShakeToReportEnabled: Boolean, events: (BugReportingEvent) -> Unit): UiState.Content =
        UiState.Content(
            title = ResourceText(R.string.bug_reporting_title),
            shakeToReportRowSpec = SelectionRowSpec.Switch(
                TransformSpecBuilder(isShakeToReportEnabled = isShakeToReportEnabled, events = events)
            ),
        )
}
