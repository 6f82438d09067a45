/*
 * Section divider built as a lazy-list item lambda; the LazyItemScope receiver provides
 * Modifier.animateItem, so the divider animates as list items shift.
 */
package com.instacart.shopper.delivery.agecheck

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

internal val AgeCheckScreenDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(DividerSpec.Section("zero"), modifier = Modifier.animateItem())
}
