package com.instacart.shopper.store_status.order_details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class DeviceAssignmentSheetDelegate(
    val spec: DeviceAssignmentSheetSpec,
    override val onDismissRequest: (() -> Unit)?
) : SheetDelegate {

    /**
     * Only onAssign is wrapped; the copy passes every other spec field through unchanged, so
     * device selection still reaches the original callback.
     */
    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // Hide the sheet before forwarding the chosen device to the original assign callback
        DeviceAssignmentSheet(spec = spec.copy(
            assignButton = spec.assignButton.copy(
                onAssign = {
                    hideSheet()
                    spec.assignButton.onAssign(it)
                }
            )
        ))
    }
}
