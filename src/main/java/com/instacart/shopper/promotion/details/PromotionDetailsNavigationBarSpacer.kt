package com.instacart.shopper.promotion.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * As an extension on LazyItemScope, this can only be called inside a lazy list item, such as the
 * last entry of the details list.
 */
@Composable
fun LazyItemScope.PromotionDetailsNavigationBarSpacer() {
    // Keeps the last list item clear of the navigation bar.
    Spacer(Modifier.navigationBarsPadding())
}
