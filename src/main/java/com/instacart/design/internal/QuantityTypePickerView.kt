/*
 * Lays out its children in a single row with a fixed gap and forces all of them to the width of
 * the widest child. onMeasure first measures each child at wrap-content width, then sets each to
 * the widest width and remeasures any child that differs. onLayout places the children left to
 * right using those measured sizes.
 */
package com.instacart.design.internal

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.instacart.design.R

internal class QuantityTypePickerView : ViewGroup {

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  private val gap = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    var textLeft = 0
    children.forEach { child ->
      child.layout(
        textLeft,
        0,
        textLeft + child.measuredWidth,
        child.measuredHeight
      )
      textLeft += child.measuredWidth + gap
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var maxChildWidth = 0
    var maxChildHeight = 0
    children.forEach {
      it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      measureChild(it, widthMeasureSpec, heightMeasureSpec)
      if (it.measuredWidth > maxChildWidth) {
        maxChildWidth = it.measuredWidth
        // The height comes from the widest child, not the tallest.
        maxChildHeight = it.measuredHeight
      }
    }

    var offset = 0
    children.forEach {
      it.layoutParams.width = maxChildWidth
      if (maxChildWidth != it.measuredWidth) {
        measureChild(it, widthMeasureSpec, heightMeasureSpec)
      }
      offset += gap + maxChildWidth
    }

    // The width includes a trailing gap. For example, children 40 and 60 wide with a 4px gap give
    // 2 × (4 + 60) = 128.
    setMeasuredDimension(offset, maxChildHeight)
  }
}
