/*
 * Shows the item-ordered section title inside a lazy list item, taking its text from a string
 * resource.
 */
package com.instacart.shopper.picking.wrong.item.scan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.picking.wrong.item.scan.impl.R

@Composable
internal fun LazyItemScope.WrongItemScanScaffoldSectionTitle() {
    val text = ResourceText(R.string.item_ordered)
    SectionTitle(
        spec = SectionTitleSpec.A(
            key = text.stringValue(),
            title = text,
        ),
    )
}
