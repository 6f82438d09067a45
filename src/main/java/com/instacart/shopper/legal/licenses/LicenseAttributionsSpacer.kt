package com.instacart.shopper.legal.licenses

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Used as an item inside a lazy list, so list content can scroll clear of the navigation bar.
 */
@Composable
fun LazyItemScope.LicenseAttributionsSpacer() {
    // Pads the end of the list by the navigation bar height
    Spacer(modifier = Modifier.navigationBarsPadding())
}
