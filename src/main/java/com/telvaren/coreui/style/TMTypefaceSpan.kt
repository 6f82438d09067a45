/*
 * A span that draws and measures text in the given font while keeping the paint's existing style,
 * such as bold.
 */
package com.telvaren.coreui.style

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TMTypefaceSpan(val font: Typeface) : MetricAffectingSpan() {
  override fun updateDrawState(paint: TextPaint) {
    // A paint with no typeface counts as style 0, normal; both overrides match so measurement
    // agrees with drawing.
    val oldStyle: Int = paint.typeface?.style ?: 0
    paint.setTypeface(Typeface.create(font, oldStyle))
  }

  override fun updateMeasureState(paint: TextPaint) {
    val oldStyle: Int = paint.typeface?.style ?: 0
    paint.setTypeface(Typeface.create(font, oldStyle))
  }
}
