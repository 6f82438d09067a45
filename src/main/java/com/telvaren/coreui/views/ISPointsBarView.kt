/*
 * Draws a horizontal row of maxPoints segments, each filled and then outlined; with counts within
 * maxPoints, positions up to points1Count take points1Color, the next points2Count take
 * points2Color and the rest take the default fill. The first and last segments are closed paths
 * from createRectPath with rounded outer corners. The middle segments are plain rectangles placed
 * in onDraw. Each public property setter stores a value only when it changes and then schedules a
 * redraw, and cornerRadius also rebuilds the paths. Paths are rebuilt on size changes and again at
 * the start of every onDraw, so segment widths follow the current width, padding and maxPoints.
 */
package com.telvaren.coreui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telvaren.coreui.R
import kotlin.math.roundToInt

class ISPointsBarView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /**
     * Pixel value of 2dp, rounded (4 px at density 2); calculateBarWidth reserves 2 * barSpacing
     * for each gap between segments.
     */
    private val barSpacing: Int = (2 * context.resources.displayMetrics.density).roundToInt()
    /**
     * Width of one segment, set by createPaths; onDraw reads it for the middle segments only after
     * createPaths has run.
     */
    private var barWidth = 0f

    /**
     * lateinit: built by createPaths, which onDraw calls before drawing either path.
     */
    private lateinit var leftRectPath: Path
    private lateinit var rightRectPath: Path

    private val outlinePaint = Paint()
    /**
     * Copy of outlinePaint made in init; this is the paint that strokes every segment outline in
     * onDraw.
     */
    private val adjustedOutlinePaint = Paint()
    private val filledPoint1Paint = Paint()
    private val filledPoint2Paint = Paint()
    private val defaultFillPaint = Paint()

    /**
     * Total segment count; a change alters every segment width on the next draw, because onDraw
     * rebuilds the paths.
     */
    var maxPoints = 3
        set(value) {
            if (field != value) {
                field = value
                postInvalidate()
            }
        }
    var points1Count = 0
        set(value) {
            if (field != value) {
                field = value
                postInvalidate()
            }
        }
    /**
     * Number of segments after the points1 ones that are filled with points2Color.
     */
    var points2Count = 0
        set(value) {
            if (field != value) {
                field = value
                postInvalidate()
            }
        }
    /**
     * Corner radius in pixels for the outer corners of the first and last segments; createRectPath
     * clamps it to half the segment's width and height.
     */
    var cornerRadius = 0
        set(value) {
            if (field != value) {
                field = value
                // During construction width and height are still 0, and onDraw rebuilds the paths
                // with the real size anyway.
                createPaths(width, height)
                postInvalidate()
            }
        }
    var points1Color = Color.GREEN
        set(value) {
            if (field != value) {
                field = value
                filledPoint1Paint.color = value
                postInvalidate()
            }
        }
    var points2Color = Color.GREEN
        set(value) {
            if (field != value) {
                field = value
                filledPoint2Paint.color = value
                postInvalidate()
            }
        }
    var outlineColor = Color.GREEN
        set(value) {
            if (field != value) {
                field = value
                // Both outline paints are updated so the copy used for drawing follows the new
                // colour.
                adjustedOutlinePaint.color = field
                outlinePaint.color = field
                postInvalidate()
            }
        }

    /**
     * Runs after the property initialisers above, so the paints already exist when the setters
     * called from init touch them; the TypedArray is recycled once it has been read.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ISPointsBarView, 0, 0)
            init(a)
            a.recycle()
        } else {
            init(null)
        }
    }

    /**
     * Reads the XML attributes through the property setters, falling back to the same defaults
     * when attrs is null, then configures the paints.
     */
    private fun init(attrs: TypedArray?) {
        maxPoints = attrs?.getInt(R.styleable.ISPointsBarView_max_points, 3) ?: 3
        points1Count = attrs?.getInt(R.styleable.ISPointsBarView_points_1_count, 0) ?: 0
        points2Count = attrs?.getInt(R.styleable.ISPointsBarView_points_2_count, 0) ?: 0
        cornerRadius = attrs?.getDimensionPixelSize(R.styleable.ISPointsBarView_corner_radius, 0) ?: 0
        points1Color = attrs?.getColor(R.styleable.ISPointsBarView_points_1_color, Color.GREEN) ?: Color.GREEN
        points2Color = attrs?.getColor(R.styleable.ISPointsBarView_points_2_color, Color.GREEN) ?: Color.GREEN
        val defaultFillColor = attrs?.getColor(R.styleable.ISPointsBarView_default_point_color, Color.WHITE) ?: Color.WHITE
        // The outline defaults to points1Color when the attribute is absent.
        outlineColor = attrs?.getColor(R.styleable.ISPointsBarView_outline_color, points1Color) ?: points1Color

        val strokeWidth = context.resources.displayMetrics.density * 0.75f
        // Colours are also assigned directly because a setter does nothing when the value equals
        // its GREEN default, which would leave the paint at its initial colour.
        filledPoint1Paint.style = Paint.Style.FILL
        filledPoint1Paint.strokeWidth = strokeWidth
        filledPoint1Paint.color = points1Color
        filledPoint2Paint.style = Paint.Style.FILL
        filledPoint2Paint.strokeWidth = strokeWidth
        filledPoint2Paint.color = points2Color
        defaultFillPaint.style = Paint.Style.FILL
        defaultFillPaint.strokeWidth = strokeWidth
        defaultFillPaint.color = defaultFillColor
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = strokeWidth
        outlinePaint.isAntiAlias = true
        outlinePaint.color = outlineColor
        // set copies every paint setting, so adjustedOutlinePaint takes the stroke style,
        // anti-aliasing and colour that were just configured.
        adjustedOutlinePaint.set(outlinePaint)
        adjustedOutlinePaint.strokeWidth = strokeWidth
        clipToOutline = true
    }

    /**
     * Builds the first and last segment paths from a fresh barWidth; createRectPath fixes their
     * top at 2, and their bottom sits 2 px above h once the view has a height.
     */
    private fun createPaths(w: Int, h: Int) {
        barWidth = calculateBarWidth()
        val leftRectX = paddingLeft.toFloat()
        val leftRectY = (h.toFloat() - if (height > 0) 2f else 0f)
        // The first segment is barSpacing wider than barWidth and is rounded only on its left
        // corners.
        leftRectPath = createRectPath(
            left = leftRectX,
            right = leftRectX + barWidth + barSpacing,
            bottom = leftRectY,
            cornerX = cornerRadius.toFloat(),
            cornerY = cornerRadius.toFloat(),
            roundTopLeft = true,
            roundBottomLeft = true,
        )
        // The last segment ends 2 px inside the end padding and is rounded only on its right
        // corners.
        val rightRectX = (w - paddingEnd) - barWidth
        val rightRectY = (h.toFloat() - if (height > 0) 2f else 0f)
        rightRectPath = createRectPath(
            left = rightRectX,
            right = w.toFloat() - paddingEnd - 2f,
            bottom = rightRectY,
            cornerX = cornerRadius.toFloat(),
            cornerY = cornerRadius.toFloat(),
            roundTopRight = true,
            roundBottomRight = true
        )
    }

    /**
     * Splits the width left after padding and (maxPoints - 1) gaps of 2 * barSpacing evenly: width
     * 300, no padding, barSpacing 4 and maxPoints 3 give (300 - 16) / 3 ≈ 94.7.
     */
    private fun calculateBarWidth(): Float {
        return (width - paddingStart - paddingEnd - ((maxPoints * 2) - 2) * barSpacing).toFloat() / maxPoints.toFloat()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        createPaths(width, height)
        // Position 1 takes points1Color if any points1 are set, otherwise points2Color if any
        // points2 are set.
        canvas.drawPath(leftRectPath, when {
            points1Count > 0 -> filledPoint1Paint
            points2Count > 0 -> filledPoint2Paint
            else -> defaultFillPaint
        })
        canvas.drawPath(leftRectPath, adjustedOutlinePaint)

        // Middle segments, positions 2 through maxPoints - 1, exist only when there are at least
        // three segments.
        if (maxPoints >= 3) {
            val strokeWidth = context.resources.displayMetrics.density * 0.75f
            val rect = RectF()
            // Starts after the first segment and a 2 * barSpacing gap, shifted by one stroke width
            // once the view is laid out.
            rect.left = paddingLeft + barSpacing * 2 + barWidth + (if (width > 0) strokeWidth else 0f)
            rect.right = rect.left + barWidth
            rect.top = 2f
            rect.bottom = height.toFloat() - (if (height <= 0) 0f else strokeWidth)
            (2..maxPoints - 1).forEach { position ->
                canvas.drawRect(rect, when {
                    // With maxPoints 3, points1Count 1 and points2Count 1, position 2 is above 1
                    // but within 2, so it takes points2Color.
                    position <= points1Count -> filledPoint1Paint
                    position > points1Count && position <= points1Count + points2Count -> filledPoint2Paint
                    else -> defaultFillPaint
                })
                canvas.drawRect(rect, adjustedOutlinePaint)
                // Advances by one segment plus the 2 * barSpacing gap.
                rect.left = rect.right + barSpacing * 2
                rect.right = rect.left + barWidth
            }
        }

        // With a single segment, only the first path is drawn.
        if (maxPoints > 1) {
            canvas.drawPath(rightRectPath, when {
                // The last segment takes points1Color when points1Count equals maxPoints, otherwise
                // points2Color when points1 and points2 together reach maxPoints.
                points1Count == maxPoints -> filledPoint1Paint
                points1Count < maxPoints && points1Count + points2Count >= maxPoints -> filledPoint2Paint
                else -> defaultFillPaint
            })
            canvas.drawPath(rightRectPath, adjustedOutlinePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createPaths(w, h)
    }
}
