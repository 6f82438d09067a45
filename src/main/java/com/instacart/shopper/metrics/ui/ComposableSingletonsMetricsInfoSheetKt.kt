/*
 * Supplies two reusable spacer items for lazy lists, one sized by the design Keyline and one fixed
 * at 24dp.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline

/**
 * Uses top padding, not height, so this spacer's vertical size comes from the Keyline value.
 */
internal val keylineSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(top = Keyline))
}

/**
 * Fixed 24dp gap that does not depend on Keyline.
 */
internal val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp))
}
