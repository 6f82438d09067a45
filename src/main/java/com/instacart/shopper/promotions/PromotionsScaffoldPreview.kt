/*
 * Renders PromotionsScaffold in an IDE preview using the sample promotions data and a default top
 * nav state.
 */
package com.instacart.shopper.promotions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Preview
@Composable
fun PromotionsScaffoldPreview() {
  PromotionsScaffold(
    PromotionsState(promotions = previewPromotions),
    TopNavViewState()
  )
}
