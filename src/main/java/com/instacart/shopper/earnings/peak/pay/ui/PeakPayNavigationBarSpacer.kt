/*
 * Adds a lazy-list item that is empty space matching the system navigation bar inset.
 */
package com.instacart.shopper.earnings.peak.pay.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The LazyItemScope receiver lets this lambda be passed directly as an item's content.
 */
internal val PeakPayNavigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.navigationBarsPadding())
}
