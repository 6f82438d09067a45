/*
 * This is a lazy list item that draws a design-system row built with three BodyRegular text
 * styles. Its leading slot shows the short receipt photo capture description.
 */
package com.instacart.shopper.returns.receipt_photos

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.returns.impl.R

internal val ReceiptPhotosLeadingLambda: @Composable LazyItemScope.() -> Unit = {
  DsRow(
    RowBuilder(
      TextStyleSpec.BodyRegular,
      TextStyleSpec.BodyRegular,
      TextStyleSpec.BodyRegular
    ).apply {
      // Only the leading label is set on this builder.
      leading(label(ResourceText(R.string.returns_receipt_photo_capture_description_short)))
    }.build("")
  )
}
