/*
 * Clips the image to a circle centred in the view, its diameter the shorter side, then strokes a
 * ring over it when the border width is positive. Colour and width are read once from XML
 * attributes at construction, and every onDraw reuses one path and one paint.
 */
package com.instacart.shopper.picking.view.legacy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.shopper.picking.view.R

/**
 * An image view drawn inside a circle, with an optional ring of border_width in border_color.
 */
class ISCircularImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    @ColorInt private var borderColor: Int = Color.TRANSPARENT
    private var borderWidth: Float = 0f

    init {
        // Unset attributes keep the defaults above, so with no border_width no ring is drawn.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ISCircularImageView)
        borderColor = typedArray.getColor(R.styleable.ISCircularImageView_border_color, borderColor)
        borderWidth = typedArray.getDimension(R.styleable.ISCircularImageView_border_width, borderWidth)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // A 100x60 view gives radius 30, centred at (50, 30).
        val radius = minOf(width, height) / 2f
        val centerX = width / 2f
        val centerY = height / 2f
        clipPath.reset()
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        // Restoring drops the clip before the ring is drawn.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()

        // The ring is inset by half its width so it stays inside the bounds.
        if (borderWidth > 0f) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            // With radius 30 and width 4, the stroke spans 26 to 30.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2f, borderPaint)
        }
    }
}
