/*
 * Supplies composable lazy-list item content that puts a fixed 24 dp vertical gap between
 * neighbouring items; the modifier sets only height, no width.
 */
package com.instacart.shopper.delivering.activedelivery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val activeDeliverySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(24.dp)
    )
}
