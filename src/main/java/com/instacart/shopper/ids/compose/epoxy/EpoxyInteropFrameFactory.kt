/*
 * Wraps the model's built view in a new FrameLayout as its single child, which EpoxyInteropBinder
 * later binds at index 0.
 */
package com.instacart.shopper.ids.compose.epoxy

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModel

class EpoxyInteropFrameFactory(
  private val model: EpoxyModel<View>
) : (Context) -> FrameLayout {

  override fun invoke(context: Context): FrameLayout {
    return FrameLayout(context).also { layout ->
      layout.addView(model.buildView(layout))
    }
  }
}
