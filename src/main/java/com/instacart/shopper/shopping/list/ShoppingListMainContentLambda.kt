/*
 * Holds a stored lazy-list item composable that draws a design-system row. The row is built with
 * BodyEmphasized and BodyRegular text styles, and its leading label is the mixed-cart batch header
 * string resource.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.shopping.list.impl.R

internal val `lambda-1013636708`: @Composable LazyItemScope.() -> Unit = {
  DsRow(spec = RowBuilder(TextStyleSpec.BodyEmphasized,
      TextStyleSpec.BodyRegular).apply {
    leading(
        this.label(text = ResourceText(R.string.is_batchpick_mixedcart_header_text)))
  }.build(""))
}
