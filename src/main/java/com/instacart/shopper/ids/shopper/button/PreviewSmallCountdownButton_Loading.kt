package com.instacart.shopper.ids.shopper.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.ButtonSize

@Preview
@Composable
fun PreviewSmallCountdownButton_Loading() {
    PreviewThemeShopper {
        // Small loading state: 40dp minimum height, with dots shown over a solid fill and the
        // Subtitle label hidden.
        CountdownButton(
            spec = CountdownButtonSpec(
                text = "Accept",
                onClick = {},
                isLoading = true,
                buttonSize = ButtonSize.Small
            )
        )
    }
}
