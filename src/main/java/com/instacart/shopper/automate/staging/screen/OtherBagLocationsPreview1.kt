/*
 * Previews OtherBagLocations in the shopper preview theme, using the locations from
 * BagLocationPreviewData.get().
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@ShopperPreviews
@Composable
private fun OtherBagLocationsPreview() {
    PreviewThemeShopper {
        Column {
            OtherBagLocations(
                bagLocations = BagLocationPreviewData.get()
            )
        }
    }
}
