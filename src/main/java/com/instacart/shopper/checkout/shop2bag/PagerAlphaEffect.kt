/*
 * Graphics-layer block that sets the layer's alpha for one page to lerp of that page, 0f, 2 and
 * the pager state.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class PagerAlphaEffect(
  val page: Int,
  val pagerState: PagerState
) : (GraphicsLayerScope) -> Unit {

  override fun invoke(scope: GraphicsLayerScope) {
    scope.alpha = lerp(page, 0f, 2, pagerState)
  }
}
