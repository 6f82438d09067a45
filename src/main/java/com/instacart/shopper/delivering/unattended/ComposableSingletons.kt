/*
 * Holds a reusable lazy-list item lambda that renders one HintRow.
 */
package com.instacart.shopper.delivering.unattended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val hintRowItem: @Composable LazyItemScope.() -> Unit = { HintRow() }
