/*
 * Reads the crop strategy and an optional fixed size from XML attributes. It rebuilds the image
 * matrix whenever the frame is set or layout runs. The drawable is scaled uniformly from the
 * origin until it covers the target size. TopCenter then also shifts it sideways. Changing
 * cropStrategy requests layout so the matrix is recomputed.
 */
package com.instacart.design.view.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.design.R

/**
 * ImageView that scales its drawable with a matrix so that it covers the view's bounds,
 * or an optional fixed width and height when those are larger, cropped by [cropStrategy].
 */
internal class FixedSizeImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    /**
     * Specifies how to display an image. Either aligns to top start of the view's bounds
     * or to top center horizontally.
     */
    enum class CropStrategy {
        TopStart,
        TopCenter
    }

    private val fixedWidth: Float?
    private val fixedHeight: Float?
    var cropStrategy: CropStrategy = CropStrategy.TopStart
        set(value) {
            field = value
            requestLayout()
        }

    init {
        scaleType = ImageView.ScaleType.MATRIX

        val a = context.obtainStyledAttributes(attrs, R.styleable.FixedSizeImageView, 0, 0)
        // The attribute integer is used directly as an enum ordinal; 0 gives TopStart and 1 gives
        // TopCenter.
        cropStrategy = CropStrategy.values()[a.getInteger(R.styleable.FixedSizeImageView_cropStrategy, 0)]

        // The default of -1 marks the attribute as unset and yields null; otherwise the integer is
        // divided by density, so 300 at density 2.0 becomes 150f.
        fixedWidth = a.getInteger(R.styleable.FixedSizeImageView_fixedWidth, -1)
            .takeIf { it >= 0 }
            ?.let { it / context.resources.displayMetrics.density }

        fixedHeight = a.getInteger(R.styleable.FixedSizeImageView_fixedHeight, -1)
            .takeIf { it >= 0 }
            ?.let { it / context.resources.displayMetrics.density }
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        computeImageMatrix(left, top, right, bottom)
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The matrix is built from the new bounds before the superclass applies the frame.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        computeImageMatrix(l, t, r, b)
        return super.setFrame(l, t, r, b)
    }

    private fun computeImageMatrix(l: Int, t: Int, r: Int, b: Int) {
        // Without a drawable the existing matrix is left untouched.
        val drawable = drawable ?: return
        val viewWidth = (r - l).toFloat()
        val viewHeight = (b - t).toFloat()
        // A fixed size only matters when it is larger than the view; otherwise the view's own size
        // is the target.
        val targetWidth: Float = maxOf(fixedWidth ?: viewWidth, viewWidth)
        val targetHeight: Float = maxOf(fixedHeight ?: viewHeight, viewHeight)
        val intrinsicWidth = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()
        // Picks the scale that makes both sides cover the target. For a 100x50 drawable and a
        // 200x200 target, 100*200 > 50*200, so scale = 200/50 = 4, giving 400x200 with the extra
        // width cropped.
        val scale = if (intrinsicWidth * targetHeight > intrinsicHeight * targetWidth) {
            // use height
            targetHeight / intrinsicHeight
        } else {
            targetWidth / intrinsicWidth
        }
        val matrix = imageMatrix
        matrix.setScale(scale, scale, 0f, 0f)
        if (cropStrategy == CropStrategy.TopCenter) {
            // This centres the scaled image horizontally within the view; in the example above it
            // shifts by (200-400)/2 = -100.
            matrix.postTranslate((viewWidth - intrinsicWidth * scale) / 2, 0f)
        }
        imageMatrix = matrix
    }
}
