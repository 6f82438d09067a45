package com.instacart.design.organisms.coachmarks

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.instacart.design.R

/**
 * Shows a [Coachmark] as a popup next to [anchor], below or above it as [display] says. A tap on
 * the coachmark or outside it dismisses it, and the coachmark's onDismiss runs then.
 */
class CoachmarkComponentImpl(
    private val anchor: View,
    private val display: Coachmark.Display,
) {

  fun show(coachmark: Coachmark) {
    val textView = TextView(anchor.context).apply {
      id = R.id.ds_coachmark_text
      text = coachmark.text
    }
    val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.elevation = anchor.resources.getDimension(R.dimen.ds_elevation_coachmark)
    popup.setOnDismissListener { coachmark.onDismiss?.invoke() }
    textView.setOnClickListener { popup.dismiss() }

    textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val yOffset = when (display) {
      Coachmark.Display.BELOW -> 0
      Coachmark.Display.ABOVE -> -(anchor.height + textView.measuredHeight)
    }
    popup.showAsDropDown(anchor, 0, yOffset)
  }
}
