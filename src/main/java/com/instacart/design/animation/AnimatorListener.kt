package com.instacart.design.animation

import android.animation.Animator

class AnimatorListener {
  companion object {
    /** Creates a listener that only reacts to the end of an animation. */
    fun create(onEnd: (() -> Unit)?): Animator.AnimatorListener = object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit
      override fun onAnimationCancel(animation: Animator) = Unit
      override fun onAnimationRepeat(animation: Animator) = Unit
      // Runs onEnd on normal completion and after a cancel, because the platform also calls
      // onAnimationEnd once an animation is cancelled; a null onEnd does nothing.
      override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
      }
    }
  }
}
