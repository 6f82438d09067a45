package com.instacart.shopper.automate.staging.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.shopper.automate.staging.BagLocation
import com.instacart.shopper.automate.staging.StageBagsState

@Preview(name = "bottomBar")
@Composable
fun BottomBarPreview() {
    // (0..2) yields three identical entries per list, and the empty trailing lambda leaves clicks
    // inert.
    BottomBar(
        state =
            StageBagsState(
                false,
                false,
                (0..2).map { BagLocation.Cart("9") },
                (0..2).map { BagLocation.Slot("5") },
                null,
            )
    ) {
    }
}
