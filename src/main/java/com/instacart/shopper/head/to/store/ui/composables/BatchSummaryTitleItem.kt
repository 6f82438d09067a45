/*
 * Holds a batch summary overview and renders its title as a section title inside a lazy list.
 * Because render is an extension on LazyItemScope, it can only be called from within a lazy list
 * item. The title uses the Title text style and has 12dp of space below it.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.head.to.store.models.BatchSummaryOverview

internal class BatchSummaryTitleItem(
  private val batchSummaryOverview: BatchSummaryOverview
) {

  @Composable fun LazyItemScope.render() {
    SectionTitle(
      spec = SectionTitleSpec(
        key = "batch-summary-section-title",
        titleTextStyle = TextStyleSpec.Title,
        title = batchSummaryOverview.title,
      ),
      modifier = Modifier.padding(bottom = 12.dp),
    )
  }
}
