/*
 * Wraps a ResourceImage as an IconSlot. Content runs the image's own Content inside the slot's
 * BoxScope and ignores the supplied color.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.ids.shopper.image.ResourceImage

internal data class ContentSlotToIconSlot(val contentSlot: ResourceImage) : IconSlot {

  @Composable
  override fun BoxScope.Content(color: Color) {
    with(contentSlot) { Content() }
  }
}
