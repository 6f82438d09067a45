/*
 * Draws a stateless SectionDivider inside a lazy list item, taking no arguments.
 */
package com.instacart.shopper.picking.bagstaging.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

@Composable
fun LazyItemScope.BagStagingIntroSectionDivider() {
    SectionDivider()
}
