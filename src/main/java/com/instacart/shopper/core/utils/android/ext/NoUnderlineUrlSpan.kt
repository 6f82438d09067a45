package com.instacart.shopper.core.utils.android.ext

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A [URLSpan] whose link text is drawn without an underline.
 */
public class NoUnderlineUrlSpan(
    url: String
) : URLSpan(url) {
  override fun updateDrawState(paint: TextPaint) {
    // super applies the link color and underline first. Clearing the underline afterwards keeps
    // the color.
    super.updateDrawState(paint)
    paint.isUnderlineText = false
  }
}
