/*
 * Shows a full-size, half-transparent backdrop holding a fixed-size splash layout, in which a
 * phone image is moved around a grid through six preset positions. showStep swaps all layout rules
 * and margins of the phone image for the chosen step. startAnimation walks through the steps with
 * a linear five-second animator and then runs the caller's callback. updateLayout scales and
 * places the splash to fit the preview and the rotation warning height.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.internal.sdk.extensions.removeAllRules
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import kotlin.math.max

/**
 * Controls the splash view for grid mapping flow, moving the phone image through a sequence of positions.
 */
@SuppressLint("ViewConstructor")
internal class GridSplashView(context: Context) : FrameLayout(context) {

    private val subview: View
    private val textView: TextView
    private val phoneImage: ImageView

    private var animator: ValueAnimator? = null
    /**
     * Starts at -1 so that the first showStep(0) is not skipped as a repeat.
     */
    private var currentStep: Int = -1

    init {
        setBackgroundColor(BACKGROUND_COLOR)
        subview = LayoutInflater.from(context).inflate(
            R.layout.sc_barcode_count_grid_splash,
            this,
            false
        )
        addView(subview, LayoutParams(SPLASH_WIDTH, SPLASH_HEIGHT))

        // These lookups find views inside the subview only because it was added to this view on
        // the line above.
        textView = findViewById(R.id.sc_textview)
        phoneImage = findViewById(R.id.sc_phone)
    }

    /**
     * Each Rect holds left, top, right and bottom and is read back as margins. The first step
     * therefore gets a left margin of TOP_OFFSET and a top margin of LEFT_OFFSET, and both are
     * negative. The third and fourth steps pair a default LayoutRule with a left or right
     * alignment. The last two steps repeat the first two against the grid's bottom edge.
     */
    private val steps = listOf(
        StepLayout(listOf(LayoutRule(RelativeLayout.ALIGN_TOP, R.id.sc_grid),
                          LayoutRule(RelativeLayout.ALIGN_LEFT, R.id.sc_grid)),
                   Rect(TOP_OFFSET, LEFT_OFFSET, 0, 0)),
        StepLayout(listOf(LayoutRule(RelativeLayout.ALIGN_TOP, R.id.sc_grid),
                          LayoutRule(RelativeLayout.ALIGN_RIGHT, R.id.sc_grid)),
                   Rect(0, LEFT_OFFSET, TOP_OFFSET, 0)),
        StepLayout(listOf(LayoutRule(),
                          LayoutRule(RelativeLayout.ALIGN_LEFT, R.id.sc_grid)),
                   Rect(MARGIN_LARGE, MARGIN_SMALL, 0, 0)),
        StepLayout(listOf(LayoutRule(),
                          LayoutRule(RelativeLayout.ALIGN_RIGHT, R.id.sc_grid)),
                   Rect(0, MARGIN_SMALL, MARGIN_LARGE, 0)),
        StepLayout(listOf(LayoutRule(RelativeLayout.ALIGN_BOTTOM, R.id.sc_grid),
                          LayoutRule(RelativeLayout.ALIGN_LEFT, R.id.sc_grid)),
                   Rect(TOP_OFFSET, 0, 0, LEFT_OFFSET)),
        StepLayout(listOf(LayoutRule(RelativeLayout.ALIGN_BOTTOM, R.id.sc_grid),
                          LayoutRule(RelativeLayout.ALIGN_RIGHT, R.id.sc_grid)),
                   Rect(0, 0, TOP_OFFSET, LEFT_OFFSET))
    )

    /**
     * This block must stay below steps, because Kotlin runs initializers in declaration order and
     * steps would not yet be set in the first init block.
     */
    init {
        showStep(0)
    }

    fun showStep(step: Int) {
        // Repeats and indexes past the end are ignored. The animator's final value equals
        // steps.size, so the last frame leaves the phone at step 5. A negative step is not checked
        // here.
        if (currentStep == step || step >= steps.size) {
            return
        }
        currentStep = step
        val stepLayout = steps[step]

        val margins = stepLayout.margins
        val layoutParams = phoneImage.layoutParams as RelativeLayout.LayoutParams
        // Clearing the rules first stops the previous step's alignments from adding up with the
        // new ones.
        layoutParams.removeAllRules()
        layoutParams.setMargins(margins.left, margins.top, margins.right, margins.bottom)

        for (rule in stepLayout.rules) {
            if (rule.anchor != null) {
                layoutParams.addRule(rule.verb, rule.anchor)
            } else {
                layoutParams.addRule(rule.verb)
            }
        }
        phoneImage.layoutParams = layoutParams
    }

    fun startAnimation(onFinish: () -> Unit) {
        // Cancelling a running animator also reports the end to its listener, so the previous
        // onFinish still runs before the new animation starts.
        cancelAnimation()
        showStep(0)

        // There are seven evenly spaced keyframes, 0 to 6, over 5000 ms, so each step lasts about
        // 833 ms. At 2500 ms the fraction is 0.5 and the value is 3.
        animator = ValueAnimator.ofInt(*(0..steps.size).toList().toIntArray()).apply {
            addUpdateListener { anim ->
                val step = anim.animatedValue as Int
                showStep(step)
            }
            duration = 5000
            interpolator = LinearInterpolator()
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onFinish()
                    }
                }
            )
            start()
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    fun updateLayout(previewSize: Size, rotationWarningHeight: Int) {
        val subviewSize = Size(SPLASH_WIDTH, SPLASH_HEIGHT)
        // The splash shrinks to fit the rotation warning height but is never enlarged, because the
        // scale is capped at 1.
        val scale = (rotationWarningHeight.toFloat() / subviewSize.height).coerceIn(0f, 1f)

        // With the pivot at the top-left corner, x and y place the scaled box directly.
        subview.pivotX = 0f
        subview.pivotY = 0f
        subview.scaleX = scale
        subview.scaleY = scale
        // The splash is centred in the preview, then moved up by half the space the preview has
        // beyond the rotation warning height. For example, with a preview height of 1000, a
        // warning height of 600 and a scale below 1, the scaled height is 600, so y = 200 - 200 =
        // 0.
        subview.y = (previewSize.height - (subviewSize.height * scale)) / 2 -
            max(0f, (previewSize.height - rotationWarningHeight) / 2f)
        subview.x = (previewSize.width - (subviewSize.width * scale)) / 2
    }

    companion object {
        private val LEFT_OFFSET = pxFromDp(-20)
        private val TOP_OFFSET = pxFromDp(-8)
        private val MARGIN_SMALL = pxFromDp(4)
        private val MARGIN_LARGE = pxFromDp(28)
        private val SPLASH_WIDTH = pxFromDp(320)
        private val SPLASH_HEIGHT = pxFromDp(460)

        // Black at 50% alpha
        @ColorInt
        private val BACKGROUND_COLOR = Int.MIN_VALUE
    }
}
