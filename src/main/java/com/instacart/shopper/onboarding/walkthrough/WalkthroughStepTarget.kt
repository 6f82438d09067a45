/*
 * Coil target that crossfades over 100 ms from the image currently in the view to each newly
 * loaded step image, scaled to fit. Start and error events leave the current image unchanged.
 */
package com.instacart.shopper.onboarding.walkthrough

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.drawable.CrossfadeDrawable
import coil.size.Scale
import coil.target.Target

class WalkthroughStepTarget(private val view: ImageView) : Target {

  override fun onStart(placeholder: Drawable?) {
    // Do nothing.
  }

  override fun onError(error: Drawable?) {
    // Do nothing.
  }

  override fun onSuccess(result: Drawable) {
    val crossfader = CrossfadeDrawable(
      start = view.drawable,
      end = result,
      scale = Scale.FIT,
      durationMillis = 100,
      fadeStart = true,
    )
    view.setImageDrawable(crossfader)
    crossfader.start()
  }
}
