/*
 * Replaces TextView's drawing with text laid along a straight path through the view's centre, so
 * that it reads vertically. onMeasure stores the text's pixel bounds and sizes the view, swapping
 * width and height for the vertical directions. onDraw builds the path from those stored bounds,
 * so it depends on a prior measure. The direction is fixed at UP_TO_DOWN, so only that branch
 * runs.
 */
package com.telvaren.coreui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import com.instacart.design.view.DesignTextView
import kotlin.math.min

class ISVerticalTextView(context: Context, attrs: AttributeSet?) : DesignTextView(context, attrs, 0) {

    enum class Orientation {
        UP_TO_DOWN,
        DOWN_TO_UP,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    private val direction = Orientation.UP_TO_DOWN
    internal var path = Path()
    private val textBounds = Rect()

    /**
     * Skips super.onDraw, so none of the normal TextView rendering appears and only the path text
     * is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // rewind clears the reused path while keeping its storage.
        path.rewind()
        when (direction) {
            Orientation.UP_TO_DOWN -> {
                // A downward line at x = (width - text height) / 2 spans the text width, centred
                // vertically: width 40, height 200 and bounds of 120 × 20 give x 10 from y 40 to
                // 160, with shr(1) halving as integer division.
                path.moveTo((width - textBounds.height()).shr(1).toFloat(), ((height - textBounds.width()).shr(1)).toFloat())
                path.lineTo((width - textBounds.height()).shr(1).toFloat(), ((height + textBounds.width()).shr(1)).toFloat())
            }
            Orientation.DOWN_TO_UP -> {
                path.moveTo(((width + textBounds.height()).shr(1)).toFloat(), ((height + textBounds.width()).shr(1)).toFloat())
                path.lineTo((width + textBounds.height()).shr(1).toFloat(), (height - textBounds.width()).shr(1).toFloat())
            }
            Orientation.LEFT_TO_RIGHT -> {
                path.moveTo((width - textBounds.width()).shr(1).toFloat(), ((height + textBounds.height()).shr(1)).toFloat())
                path.lineTo((width + textBounds.width()).shr(1).toFloat(), ((height + textBounds.height()).shr(1)).toFloat())
            }
            Orientation.RIGHT_TO_LEFT -> {
                path.moveTo(((width + textBounds.width()).shr(1)).toFloat(), (height - textBounds.height()).shr(1).toFloat())
                path.lineTo((width - textBounds.width()).shr(1).toFloat(), (height - textBounds.height()).shr(1).toFloat())
            }
        }
        // The paint colour is set by hand because TextView's own draw, which would apply it, is
        // skipped.
        paint.color = currentTextColor
        canvas.drawTextOnPath(text.toString(), path, 0f, 0f, paint)
        canvas.restore()
    }

    /**
     * Measures the text once into textBounds; super.onMeasure is not called, so every branch must
     * reach setMeasuredDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        when (direction) {
            Orientation.LEFT_TO_RIGHT, Orientation.RIGHT_TO_LEFT ->
                setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec))
            Orientation.UP_TO_DOWN, Orientation.DOWN_TO_UP ->
                setMeasuredDimension(
                    measureWidth(widthMeasureSpec),
                    measureHeight(heightMeasureSpec)
                )
        }
    }

    /**
     * Text width plus horizontal padding: EXACTLY keeps the spec size, AT_MOST caps the content
     * size, and UNSPECIFIED uses it unchanged. Text 120 wide with 8 + 8 padding gives 136, capped
     * to 100 under AT_MOST 100.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)
        return if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            var result = textBounds.width() + paddingLeft + paddingRight
            if (specMode == MeasureSpec.AT_MOST) {
                result = min(result, specSize)
            }
            result
        }
    }

    /**
     * Same rules as measureHeight, but from the text height plus vertical padding.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)
        return if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            var result = textBounds.height() + paddingTop + paddingBottom
            if (specMode == MeasureSpec.AT_MOST) {
                result = min(result, specSize)
            }
            result
        }
    }
}
