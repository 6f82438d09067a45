/*
 * Lazy-list item that shows the product verification section title from a string resource in the
 * Title text style.
 */
package com.instacart.shopper.picking.product.verification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.product.verification.impl.R

internal val ProductVerificationScaffoldTitleLambda: @Composable LazyItemScope.() -> Unit = {
  Text(
    text = ResourceText(R.string.ppv_section_title),
    modifier = Modifier
      .padding(start = Keyline, end = Keyline, top = 8.dp),
    style = TextStyleSpec.Title
  )
}
