/*
 * Gives an IDE preview that draws the shopper preview theme with no content inside it.
 */
package com.instacart.shopper.checkout.self.padding.sms

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
fun CheckoutSelfPaddingSmsScreenPreview() {
    PreviewThemeShopper {

    }
}
