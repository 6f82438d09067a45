/*
 * Renders an Android Studio preview of the bag location label in both of its states, using one
 * sample label so the two entries differ only in the editable flag.
 */
package com.instacart.shopper.picking.bagstaging

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
private fun PreviewBagStagingLocationLabelEntry() {
    val editable = BagLocationEntrySpec(
        label = ValueText("K1-23"),
        editable = true
    )
    // copy keeps the same label and flips only editable, so any visual difference comes from that
    // flag alone.
    val disabled = editable.copy(
        editable = false
    )
    // The shopper preview theme wraps the content so design-system colors and text styles resolve,
    // and the two entries are stacked with a 16dp gap in a scrollable column.
    PreviewThemeShopper {
        Column(
            Modifier.verticalScroll(rememberScrollState())
        ) {
            BagStagingLocationLabelEntry(editable)
            Spacer(Modifier.height(16.dp))
            BagStagingLocationLabelEntry(disabled)
        }
    }
}
