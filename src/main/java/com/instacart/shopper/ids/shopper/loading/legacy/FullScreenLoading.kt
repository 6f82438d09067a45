/*
 * Full-screen loading overlay built from a shared layout: elevation lifts it above siblings,
 * clickability and focusability keep touches from reaching views beneath, and loading maps
 * straight onto visibility.
 */
package com.instacart.shopper.ids.shopper.loading.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.instacart.shopper.ids.shopper.R

class FullScreenLoading : FrameLayout {
  constructor(context: Context, set: AttributeSet) : super(context, set) {
    LayoutInflater.from(context).inflate(R.layout.generic_loading_container, this)
    val dimension = resources.getDimensionPixelSize(com.instacart.design.R.dimen.ds_space_32pt)

    elevation = dimension.toFloat()
    isClickable = true
    isFocusable = true
  }

  var loading: Boolean
    get() = visibility == View.VISIBLE
    set(isLoading) {
      // GONE, not INVISIBLE, so the hidden overlay takes no layout space.
      visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
