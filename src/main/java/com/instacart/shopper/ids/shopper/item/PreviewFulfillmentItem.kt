/*
 * Preview that draws one item from the strikethrough-label preview spec, with no replacement,
 * inside the shopper preview theme.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
@Preview
internal fun PreviewFulfillmentItem() {
  PreviewThemeShopper {
    Column {
      FulfillmentItem(
        itemSpec = FulfillmentItemPreviewSpecs.withStrikethroughLabel,
        modifier = Modifier
      )
    }
  }
}
