/*
 * Shows a row of dot indicators with one dot highlighted as the current position. setUp must run
 * before setActiveDot, because it creates the dots that setActiveDot indexes. mCurrentPosition
 * records which dot to reset on the next switch.
 */
package com.instacart.shopper.ids.shopper.legacy

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.instacart.shopper.ids.shopper.R
import kotlin.math.roundToInt

open class ISViewPagerDotView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val mDots = ArrayList<ImageView>()
    var mCurrentPosition = 0

    /**
     * Only the previously active dot and the new one change backgrounds, and position must index
     * an existing dot.
     */
    fun setActiveDot(position: Int) {
        mDots[mCurrentPosition].setBackgroundResource(R.drawable.welcome_bg_dot)
        mDots[position].setBackgroundResource(R.drawable.welcome_bg_dotactive)
        mCurrentPosition = position
    }

    fun setUp(dots: Int) {
        // With fewer than two dots nothing is added, so a single page shows no indicator.
        if (dots < 2) {
            return
        }

        // Three dp in pixels, so at density 2.0 each side gets 6 px.
        val dotMargin = (3f * this.context.resources.displayMetrics.density).roundToInt()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)

        for (i in 0 until dots) {
            val dot = ImageView(context)
            dot.setBackgroundResource(R.drawable.welcome_bg_dot)
            dot.layoutParams = params
            mDots.add(dot)
            addView(dot)
        }

        setActiveDot(0)
    }
}
