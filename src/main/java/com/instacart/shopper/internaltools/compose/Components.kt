/*
 * Adds a section header to a lazy list: each SectionRow becomes one list item, drawn as a
 * title-styled SectionTitle whose text comes from the row's string resource and which has no
 * trailing content.
 */
package com.instacart.shopper.internaltools.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.internaltools.SectionRow

internal fun LazyListScope.sectionRow(
  row: SectionRow
) {

  item {
    // The row id becomes the spec key, but the item call itself is given no key.
    SectionTitle(
      spec = SectionTitleSpec(
        key = row.id,
        titleTextStyle = TextStyleSpec.Title,
        title = ResourceText(row.titleResId),
        trailing = null,
      )
    )
  }
}
