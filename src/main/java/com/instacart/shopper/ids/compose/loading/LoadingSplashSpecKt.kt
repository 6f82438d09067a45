/*
 * Renders the splash for rank 3 inside the shopper preview theme, once with a name and once with
 * an empty name.
 */
package com.instacart.shopper.ids.compose.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
fun LoadingSplashPreview() {
    PreviewThemeShopper {
        LoadingSplashSpec(
            customerName = "Alex",
            batchRank = 3
        ).Content()
    }
}

/**
 * Shows how the layout looks when the name text is empty.
 */
@Preview
@Composable
fun LoadingSplashCustomerEmptyPreview() {
    PreviewThemeShopper {
        LoadingSplashSpec(
            customerName = "",
            batchRank = 3
        ).Content()
    }
}
