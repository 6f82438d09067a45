/*
 * Supplies a composable lambda taking Unit that draws a sub-section divider with default
 * modifiers.
 */
package com.instacart.shopper.store_status.order_details

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

val orderDetailsSectionDivider: @Composable (Unit) -> Unit = {
    SubSectionDivider()
}
