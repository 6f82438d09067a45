/*
 * Adds an empty lazy-list item as tall as the navigation bar inset, so the last row can scroll
 * clear of that bar.
 */
package com.instacart.shopper.promotions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.PromotionsScaffoldSpacer() {
  Spacer(Modifier.navigationBarsPadding())
}
