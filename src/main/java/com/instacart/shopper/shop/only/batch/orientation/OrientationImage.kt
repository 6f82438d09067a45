/*
 * Wraps a drawable resource id as a ContentSlot that draws the image sized to its enclosing box.
 */
package com.instacart.shopper.shop.only.batch.orientation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.ContentSlot

class OrientationImage(
  @DrawableRes val resId: Int
) : ContentSlot {
  /**
   * matchParentSize takes the box's bounds without changing them. ContentScale.Fit then keeps the
   * drawable's aspect ratio, so a mismatched box leaves empty bands.
   */
  @Composable override fun BoxScope.Content() {
    val orientationImage = painterResource(resId)
    Image(
      painter = orientationImage,
      contentDescription = "",
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit
    )
  }
}
