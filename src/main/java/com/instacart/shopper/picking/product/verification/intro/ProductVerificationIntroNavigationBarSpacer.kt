/*
 * Lazy-list item that takes up only the navigation bar inset, as an empty Spacer sized by
 * navigationBarsPadding.
 */
package com.instacart.shopper.picking.product.verification.intro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.ProductVerificationIntroNavigationBarSpacer() {
    Spacer(modifier = Modifier.navigationBarsPadding())
}
