/*
 * Holds a shared composable lambda that draws a sub-section divider in lazy list items.
 */
package com.instacart.shopper.delivery.orderitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

internal val subSectionDividerLambda: @Composable LazyItemScope.() -> Unit = {
  SubSectionDivider()
}
