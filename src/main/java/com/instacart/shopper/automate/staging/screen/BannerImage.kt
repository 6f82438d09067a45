/*
 * Supplies the banner's leading artwork as a content slot that draws a bundled vector drawable
 * inside the slot's box.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.automate.staging.impl.R

class BannerImage : ContentSlot {

  @Composable
  override fun BoxScope.Content() {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_stage_bags_instructions),
      contentDescription = null
    )
  }
}
