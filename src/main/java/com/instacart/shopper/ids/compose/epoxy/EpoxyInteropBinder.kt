/*
 * Rebinds the model to the frame's first child, which EpoxyInteropFrameFactory creates; the frame
 * must already hold that child.
 */
package com.instacart.shopper.ids.compose.epoxy

import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModel

class EpoxyInteropBinder(
  private val model: EpoxyModel<View>
) : (FrameLayout) -> Unit {

  override fun invoke(layout: FrameLayout) {
    model.bind(layout.getChildAt(0))
  }
}
