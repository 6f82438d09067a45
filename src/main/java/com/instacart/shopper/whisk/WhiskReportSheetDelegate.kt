/*
 * Turns three callbacks into a sheet: dismissing the sheet runs onDismiss, and the sheet body
 * passes report clicks and shake toggles on to WhiskReportSheetContent.
 */
package com.instacart.shopper.whisk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class WhiskReportSheetDelegate(
    private val onDismiss: () -> Unit,
    private val onReportClick: (String) -> Unit,
    private val onShakeToggle: (Boolean) -> Unit,
) : SheetDelegate {
    /**
     * Returns the constructor's dismiss callback each time it is read.
     */
    override val onDismissRequest: () -> Unit
        get() = onDismiss

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        WhiskReportSheetContent(
            onReportClick = onReportClick,
            onShakeToggle = onShakeToggle,
        )
    }
}
