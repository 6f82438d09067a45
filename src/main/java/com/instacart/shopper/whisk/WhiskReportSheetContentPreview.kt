/*
 * Design-time preview that renders the report sheet inside a preview modal sheet, with no-op click
 * and toggle handlers.
 */
package com.instacart.shopper.whisk

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.sheet.PreviewModalSheet

@Composable
@Preview
fun WhiskReportSheetContentPreview() {
    PreviewModalSheet {
        WhiskReportSheetContent(
            onReportClick = {},
            onShakeToggle = {},
        )
    }
}
