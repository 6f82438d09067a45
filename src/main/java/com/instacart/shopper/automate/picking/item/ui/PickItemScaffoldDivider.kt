/*
 * Wraps SubSectionDivider in a LazyItemScope receiver lambda, so it can be passed as lazy-list
 * item content.
 */
package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

val pickItemScaffoldDivider: @Composable LazyItemScope.() -> Unit = {
    SubSectionDivider()
}
