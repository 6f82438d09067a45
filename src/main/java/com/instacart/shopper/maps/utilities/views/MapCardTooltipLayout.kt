/*
 * The card and arrow are drawn as one path in onDraw, behind the children, which FrameLayout draws
 * afterwards. The sizes come from XML attributes, read once at construction. The arrow's height is
 * added to the bottom padding so that the children stay inside the body and above the arrow.
 */
package com.instacart.shopper.maps.utilities.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.instacart.shopper.maps.utilities.R

/**
 * A card with an arrow under its middle, as a map marker's label: the body has rounded corners, the
 * arrow points down, and both are filled with the tooltip colour over an optional shadow. The
 * children sit inside the body.
 */
class MapCardTooltipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * This converts the dp defaults to pixels; on a density of 3, the 8 dp defaults become 24 px.
     */
    private val density = resources.displayMetrics.density
    private var arrowSize = 8 * density
    private var bodyCornerRadius = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private val body = RectF()

    init {
        // A FrameLayout without a background skips onDraw, so the path would never be drawn
        // without this call.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.MapCardTooltipLayout)
        try {
            arrowSize = a.getDimension(R.styleable.MapCardTooltipLayout_arrowSize, arrowSize)
            bodyCornerRadius = a.getDimension(R.styleable.MapCardTooltipLayout_bodyCornerRadius, bodyCornerRadius)
            val shadowSize = a.getDimension(R.styleable.MapCardTooltipLayout_shadowSize, 0f)
            // The shadow layer is set only when shadowSize is positive; at zero the paint draws no
            // shadow.
            if (shadowSize > 0f) {
                paint.setShadowLayer(
                    shadowSize,
                    0f,
                    a.getDimension(R.styleable.MapCardTooltipLayout_shadowDeltaY, 0f),
                    a.getColor(R.styleable.MapCardTooltipLayout_shadowColor, Color.TRANSPARENT),
                )
            }
        } finally {
            a.recycle()
        }
        // This reserves the arrow's strip below the children. With an arrowSize of 24 px and a
        // bottom padding of 10, the new bottom padding is 34; toInt drops any fraction.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + arrowSize.toInt())
    }

    fun setTooltipBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val bodyBottom = height - arrowSize
        body.set(0f, 0f, w, bodyBottom)
        path.reset()
        path.addRoundRect(body, bodyCornerRadius, bodyCornerRadius, Path.Direction.CW)
        // The arrow's base is 2 × arrowSize wide and centred. With a width of 200 and an arrowSize
        // of 24, it runs from 76 to 124 at bodyBottom, and its tip is at (100, height).
        path.moveTo(w / 2 - arrowSize, bodyBottom)
        path.lineTo(w / 2, height.toFloat())
        path.lineTo(w / 2 + arrowSize, bodyBottom)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
