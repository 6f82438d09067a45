/*
 * Adds a fixed 12 dp vertical gap; it is declared on LazyItemScope, so it can only be called
 * inside a lazy list item.
 */
package com.instacart.shopper.order.actions.hub

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.OrderActionsHubScaffoldSpacer() {
    Spacer(modifier = Modifier.height(12.dp))
}
