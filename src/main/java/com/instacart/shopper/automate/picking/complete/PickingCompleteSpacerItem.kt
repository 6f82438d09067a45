/*
 * Adds a fixed 12 dp vertical gap that can only be used as an item inside a lazy list, because it
 * extends LazyItemScope.
 */
package com.instacart.shopper.automate.picking.complete

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.PickingCompleteSpacerItem(
) = Spacer(
    modifier = Modifier.height(12.dp)
)
