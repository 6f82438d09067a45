/*
 * Draws a row of PIN dots and animates them for the loading and error states. The constructor adds
 * one grey circle ImageView per dot. runLoadingAnimation pulses the dots one after another and, at
 * the end of each pass, starts itself again. The loop stops only when endLoadingAnimator has been
 * queued; the loop then plays that set once and clears it. setError queues a shake and a red
 * flash, and setLoading(false) queues an empty set. Both rely on the loop's end callback to play
 * what they queued, so loadingAnimator and endLoadingAnimator are the state the three methods
 * share.
 */
package com.instacart.shopper.partner_pick.signin

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.instacart.design.R.color
import com.instacart.design.R.dimen
import com.instacart.shopper.partner.pick.impl.R

class PinAnimationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val colorGrey = ContextCompat.getColor(context, color.ds_pepper_30)
    val colorBlack = ContextCompat.getColor(context, android.R.color.black)
    private val colorRed = ContextCompat.getColor(context, color.ds_tomato_50)
    private val space = context.resources.getDimensionPixelSize(dimen.ds_space_16pt)

    private var loadingAnimator: AnimatorSet? = null
    private var endLoadingAnimator: AnimatorSet? = null

    init {
        // The dot count comes from the android:maxLength attribute. It defaults to 4 when attrs is
        // null or the attribute is absent, so maxLength="6" gives six dots.
        repeat(attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4) {
            addView(ImageView(context).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(space, space, space, space)
                }
                setBackgroundResource(R.drawable.is_pin_circle)
                // Grey is the idle tint. colorAnimator later overwrites it through the same
                // background tint.
                background.setTint(colorGrey)
            })
        }
    }

    /**
     * Each pass replaces loadingAnimator with a new set. Every dot grows to 1.25x in 90 ms and
     * shrinks back in 60 ms, one dot after another, so a pass over four dots lasts 600 ms.
     */
    fun runLoadingAnimation() {
        loadingAnimator = AnimatorSet().apply {
            playSequentially(children.map { child ->
                AnimatorSet().apply {
                    playSequentially(
                        ObjectAnimator.ofPropertyValuesHolder(child,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.25f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.25f)
                        ).apply {
                            val frames = 3
                            // Integer arithmetic: 3 * 150 / 5 gives 90 ms here, and 2 * 150 / 5
                            // gives 60 ms below.
                            duration = (frames * 150 / 5).toLong()
                        },
                        ObjectAnimator.ofPropertyValuesHolder(child,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)
                        ).apply {
                            val frames = 2
                            duration = (frames * 150 / 5).toLong()
                        }
                    )
                }
            }.toList())
            start()
            addListener(object : AnimationEndListener() {
                // A queued end set wins over looping. It is started and nulled so that it plays
                // only once, and returning here stops the loop.
                override fun onAnimationEnd(animation: Animator) {
                    val endAnimator = endLoadingAnimator
                    if (endAnimator != null) {
                        endAnimator.start()
                        endLoadingAnimator = null
                        return
                    }

                    runLoadingAnimation()
                }
            })
        }
    }

    /**
     * Shakes the row and flashes every dot red, then calls listener once the whole effect ends or
     * is cancelled. REJECT haptics are only requested on API 30 and up.
     */
    fun setError(listener: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 30) {
            performHapticFeedback(HapticFeedbackConstants.REJECT)
        }

        val translateDp = resources.getDimensionPixelSize(dimen.ds_space_12pt).toFloat()
        val errorAnimator = AnimatorSet().apply {
            // The offset is in pixels: left by one 12pt step over 50 ms, right over 100 ms, then
            // back to 0 over 50 ms, which is 200 ms in all.
            playSequentially(
                translateXAnimator(translateDp * -1, 50),
                translateXAnimator(translateDp, 100),
                translateXAnimator(0f, 50)
            )
        }

        val pinNormalToRedAnimator = AnimatorSet().apply {
            // The flash always starts from black, whatever tint a dot has at that moment. It goes
            // black to red, holds red, then fades to grey (50 + 400 + 50 ms).
            playTogether(children.map { child -> colorAnimator(child, colorBlack, colorRed, 50) }.toList())
        }
        val pinRedAnimator = AnimatorSet().apply {
            playTogether(children.map { child -> colorAnimator(child, colorRed, colorRed, 400) }.toList())
        }
        val pinRedToGreyAnimator = AnimatorSet().apply {
            playTogether(children.map { child -> colorAnimator(child, colorRed, colorGrey, 50) }.toList())
        }
        val pinErrorAnimator = AnimatorSet().apply {
            playSequentially(pinNormalToRedAnimator, pinRedAnimator, pinRedToGreyAnimator)
        }

        endLoadingAnimator = AnimatorSet().apply {
            playTogether(errorAnimator, pinErrorAnimator)
            addListener(object : AnimationEndListener() {
                // Cancel is routed to end so that listener is called in either case.
                override fun onAnimationCancel(animator: Animator) {
                    onAnimationEnd(animator)
                }

                override fun onAnimationEnd(animator: Animator) {
                    listener()
                }
            })
        }

        val loading = loadingAnimator
        // While the loop is running, the set waits for the loop's end callback. Otherwise it is
        // started here.
        if (loading != null && !loading.isRunning) {
            endLoadingAnimator?.start()
        }
    }

    /**
     * Passing false queues an empty AnimatorSet, so the loop finishes its current pass and then
     * stops with no extra effect. This replaces any error set that is still queued.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            if (loadingAnimator == null || !loadingAnimator!!.isRunning) {
                runLoadingAnimation()
            }
        } else {
            if (loadingAnimator?.isRunning == true) {
                endLoadingAnimator = AnimatorSet()
            }
        }
    }

    companion object {

        /**
         * Blends from startColor to endColor with ArgbEvaluator and writes each frame's colour
         * into the child's background tint.
         */
        private fun colorAnimator(child: View, startColor: Int, endColor: Int, duration: Long): ValueAnimator {
            return ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
                this.duration = duration
                addUpdateListener { animator ->
                    child.background?.setTint(animator.animatedValue as Int)
                }
            }
        }

        /**
         * Moves the whole row, not the single dots, by setting its translationX.
         */
        private fun PinAnimationView.translateXAnimator(valueInDp: Float, duration: Long): ObjectAnimator {
            return ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, valueInDp)).apply {
                this.duration = duration
            }
        }
    }

    /**
     * Repeat and start are final no-ops and cancel does nothing unless overridden, so subclasses
     * only have to supply onAnimationEnd.
     */
    abstract class AnimationEndListener : Animator.AnimatorListener {
        final override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        final override fun onAnimationStart(animator: Animator) {
        }
    }
}
