/*
 * Wraps the digital scales education content as a sheet delegate that hands the content its view
 * state and the dismiss callback.
 */
package com.instacart.shopper.picking.digital.scales.intro.educationsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.picking.digital.scales.intro.ViewStateData

data class DigitalScalesEducationSheetSpec(
    private val viewStateData: ViewStateData,
    override val onDismissRequest: (() -> Unit)?
) : SheetDelegate {

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // Only onDismissRequest is passed on, and it may be null; the hideSheet argument is not
        // forwarded.
        DigitalScalesEducationSheetContent(viewStateData, onDismissRequest)
    }
}
