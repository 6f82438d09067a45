package com.instacart.shopper.ids.shopper.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
fun PreviewCountdownButton_Loading() {
    PreviewThemeShopper {
        // Spec overload with isLoading: solid loading fill and dots, with the label hidden.
        CountdownButton(
            spec = CountdownButtonSpec(
                text = "Accept",
                onClick = {},
                isLoading = true
            )
        )
    }
}
