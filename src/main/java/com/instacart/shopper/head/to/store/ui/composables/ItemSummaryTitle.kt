/*
 * Returns a lazy-list item lambda that draws the item summary section heading as a SectionTitle in
 * Title style with the given text.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal fun ItemSummaryTitle(
  title: TextSpec
): @Composable LazyItemScope.() -> Unit = {
  SectionTitle(
    spec = SectionTitleSpec(
      key = "item-summary-section-title",
      titleTextStyle = TextStyleSpec.Title,
      title = title,
      null,
      null
    )
  )
}
