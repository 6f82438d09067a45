/*
 * Draws a section divider with 8dp of padding above it as a lazy list item below the batch
 * summary. It holds no state, so the single object serves every call.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

object BelowBatchSummaryDivider {

  @Composable fun LazyItemScope.render() {
    Divider(
      spec = DividerSpec.Section(key = "below-batch-summary-divider"),
      modifier = Modifier.padding(top = 8.dp)
    )
  }
}
