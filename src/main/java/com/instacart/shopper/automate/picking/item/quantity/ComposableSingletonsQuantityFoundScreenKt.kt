package com.instacart.shopper.automate.picking.item.quantity

import androidx.compose.runtime.Composable
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

// Renders QuantityFoundScreen with fixed sample state and a no-op event handler.
internal val quantityFoundScreenSampleContent: @Composable () -> Unit = {
    QuantityFoundScreen(
        QuantityFoundState(
            "Teddy",
            ScannedBarcode("", ""),
            2,
            0
        )
    ) { }
}
