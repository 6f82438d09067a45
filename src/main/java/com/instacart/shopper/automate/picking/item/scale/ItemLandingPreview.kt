/*
 * Preview entry that wraps an empty body in the shopper preview theme, rendering nothing.
 */
package com.instacart.shopper.automate.picking.item.scale

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
private fun ItemLandingPreview() {
    PreviewThemeShopper {
    }
}
