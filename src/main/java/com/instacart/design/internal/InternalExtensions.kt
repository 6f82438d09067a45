/*
 * View and Drawable helpers: a check of the global animation scale settings, a 200 ms fade that
 * removes a view from its parent, and drawable tinting in which a color of 0 clears the tint.
 */
package com.instacart.design.internal

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.atoms.Color

/**
 * Checks if system animations are enabled on the device
 */
internal fun ConstraintLayout.areSystemAnimationsEnabled() : Boolean {
  val ctx = context
  val durationScale = Settings.Global.getFloat(ctx.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
  val transitionScale = Settings.Global.getFloat(ctx.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f)
  // Missing settings default to 1, so only an explicit 0 in either scale counts as disabled.
  return durationScale != 0f && transitionScale != 0f
}

internal fun View.fadeOutAndRemove(onRemoved: ((View) -> Unit)? = null) {
  // The parent is captured before the animation starts, so removal targets the parent the view had
  // when this was called.
  val parentView = parent as? ViewGroup
  val listener = object : Animator.AnimatorListener {
    // End and cancel can both fire for one animation. This flag makes removal and the callback run
    // only once.
    private var handled = false

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
      if (handled) return
      handled = true
      parentView?.removeView(this@fadeOutAndRemove)
      onRemoved?.invoke(this@fadeOutAndRemove)
    }

    override fun onAnimationCancel(animation: Animator) {
      if (handled) return
      handled = true
      parentView?.removeView(this@fadeOutAndRemove)
      onRemoved?.invoke(this@fadeOutAndRemove)
    }

    override fun onAnimationStart(animation: Animator) {
    }
  }
  animate()
      .setDuration(200L)
      .alpha(0f)
      .setListener(listener)
      .start()
}

internal fun Drawable.tint(color: Color?, ctx: View): Drawable {
  // A null Color resolves to 0, which the overload below treats as clearing the tint.
  return tint(color?.value(ctx) ?: 0)
}

internal fun Drawable.tint(@ColorInt color: Int) : Drawable {
  return if (color == 0) {
    // mutate lets the tint change without affecting other drawables that share the same constant
    // state.
    val newDrawable = mutate()
    newDrawable.setTintList(null)
    newDrawable
  } else {
    val colorState = ColorStateList.valueOf(color)
    val newDrawable = mutate()
    newDrawable.setTintList(colorState)
    newDrawable
  }
}
