/*
 * Shows a half-transparent backdrop that holds a fixed-size step-back guidance layout.
 * updateLayout scales it down to the rotation warning height and centres it in the preview, using
 * the same arithmetic as the grid splash.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import kotlin.math.max

/**
 * Controls the view for step back guidance.
 */
@SuppressLint("ViewConstructor")
internal class StepBackGuidanceView(context: Context) : FrameLayout(context) {

    private val subview: View
    private val textView: TextView
    init {
        setBackgroundColor(Int.MIN_VALUE)
        subview = LayoutInflater.from(context).inflate(
            R.layout.sc_barcode_count_grid_step_back_guidance,
            this,
            false
        )
        addView(
            subview,
            LayoutParams(WIDTH, HEIGHT)
        )

        textView = findViewById(R.id.sc_textview)
    }

    fun updateLayout(previewSize: Size, rotationWarningHeight: Int) {
        val subviewSize = Size(WIDTH, HEIGHT)
        // For example, a warning height of half of HEIGHT gives a scale of 0.5. A warning height
        // of HEIGHT or more gives a scale of 1.
        val scale = (rotationWarningHeight.toFloat() / subviewSize.height).coerceIn(0f, 1f)

        subview.pivotX = 0f
        subview.pivotY = 0f
        subview.scaleX = scale
        subview.scaleY = scale
        // The subview is shifted up by half of any preview height above the warning height.
        subview.y = (previewSize.height - (subviewSize.height * scale)) / 2 -
            max(0f, (previewSize.height - rotationWarningHeight) / 2f)
        subview.x = (previewSize.width - (subviewSize.width * scale)) / 2
    }

    companion object {
        /**
         * Because of lazy, pxFromDp first runs on the first use of the value rather than when the
         * class loads.
         */
        private val WIDTH by lazy { pxFromDp(300) }
        private val HEIGHT by lazy { pxFromDp(168) }
    }
}
