/*
 * Studio preview that wraps an empty body in the shopper preview theme, so it shows no screen
 * content.
 */
package com.instacart.shopper.checkout.cancelled.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
@Preview(showBackground = true)
internal fun CheckoutVerifyItemsScaffoldPreview() {
    PreviewThemeShopper {
    }
}
