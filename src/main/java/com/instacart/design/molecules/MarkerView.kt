/*
 * Draws a Marker as centered small body text inside a rounded background with a 1dp outline, with
 * optional compound icons. The first stroke and content colors come from the BadgeMarker XML
 * attributes, or from the grayscale defaults. setConfiguration later replaces both colors and
 * resets each one to its default when the Marker leaves it null. The color setters redraw only
 * when the color changes, and every stroke change rebuilds the whole background drawable. Several
 * icons are merged into one horizontally spread LayerDrawable, wrapped in an InsetDrawable and
 * placed left or right of the text.
 */
package com.instacart.design.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextUtils
import com.instacart.design.atoms.ValueColor
import com.instacart.design.internal.tint
import com.instacart.design.view.DesignTextView
import kotlin.math.max
import kotlin.math.roundToInt

@Deprecated("does not match spec")
class MarkerView : DesignTextView {

    /**
     * Current colors; the setters compare against them by equality, so passing an equal value
     * again skips the redraw.
     */
    private var strokeColor: Color = DEFAULT_STROKE_COLOR
    private var contentColor: Color = DEFAULT_CONTENT_COLOR

    constructor(context: Context) : super(context) {
        initMarker(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMarker(context, attrs)
    }

    private fun applyStrokeColor() {
        val color = strokeColor.value(this)
        // Builds a fresh GradientDrawable each call with no fill color set here; the stroke is 1dp
        // rounded to pixels, e.g. 3 px at density 3.
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.ds_radius_badge)
            setStroke((1 * context.resources.displayMetrics.density).roundToInt(), color)
        }
    }

    private fun initMarker(context: Context, attributeSet: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.BadgeMarker, 0, 0)
        // A color present in XML is wrapped as a ValueColor; when the attribute is absent the null
        // falls through the elvis and the default stays.
        strokeColor = (if (ta.hasValue(R.styleable.BadgeMarker_strokeColor)) ta.getColor(R.styleable.BadgeMarker_strokeColor, -1) else null)?.let { ValueColor(it) } ?: strokeColor
        contentColor = (if (ta.hasValue(R.styleable.BadgeMarker_contentColor)) ta.getColor(R.styleable.BadgeMarker_contentColor, -1) else null)?.let { ValueColor(it) } ?: contentColor
        ta.recycle()

        TextUtils.setTextStyle(this, R.style.ds_body_small_1)

        context.obtainStyledAttributes(attributeSet, R.styleable.DesignTheme, 0, 0).run {
            // Applies size and line height as raw pixel dimensions after the text style, so they
            // override whatever the style set.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@MarkerView.resources.getDimension(R.dimen.ds_pantry_text_size_body_small))
            setLineHeight(this@MarkerView.resources.getDimensionPixelSize(R.dimen.ds_pantry_line_height_body_small))
            recycle()
        }
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
        // 3dp rounded to pixels, e.g. 7.875 rounds to 8 px at density 2.625.
        val verticalPadding = (3 * context.resources.displayMetrics.density).roundToInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Runs after the attributes are read, so XML colors are the ones drawn first.
        applyStrokeColor()
        setTextColor(contentColor.value(this))

        gravity = Gravity.CENTER
    }

    fun setConfiguration(marker: Marker) {
        setStrokeColor(marker.strokeColor ?: DEFAULT_STROKE_COLOR)
        setContentColor(marker.contentColor ?: DEFAULT_CONTENT_COLOR)
        setText(marker.text)

        // Blank text gets no gap between the icon and the text, so an icon-only marker adds no
        // extra spacing.
        compoundDrawablePadding = if (marker.text.isBlank()) 0 else context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)

        // Reads contentColor after setContentColor above, so a null iconColor follows the marker's
        // own content color, or its default.
        val iconColor = marker.iconColor ?: contentColor
        val maxIconSizeInPx = (16 * context.resources.displayMetrics.density).roundToInt()
        val iconSizeInPx = (14 * context.resources.displayMetrics.density).roundToInt()
        // This always picks the 14dp size, because rounding keeps 14dp at or below 16dp; e.g. at
        // density 2 it compares 28 with 32.
        val iconSize = minOf(maxIconSizeInPx, iconSizeInPx)
        // how far the last icon's scaled width exceeds the icon size
        var widthOverflow = 0
        val iconDrawable = if (marker.icons.icons.isEmpty()) {
            null
        } else {
            val iconDrawables = marker.icons.icons.map { icon ->
                icon.toDrawable(context, null)
                    .tint(iconColor.value(this))
                    .apply {
                        setBounds(0, 0, minOf(maxIconSizeInPx, iconSize), minOf(maxIconSizeInPx, iconSize))
                        // widthOverflow is the icon's width scaled so its longer side fits
                        // iconSize, minus iconSize, so it is never positive. It is 0 for square
                        // icons; a 24x48 icon with iconSize 28 gives 28/48*24-28 = -14. Only the
                        // last icon's value survives the map.
                        widthOverflow = (iconSize.toFloat() / max(intrinsicWidth, intrinsicHeight) * intrinsicWidth - iconSize).toInt()
                    }
            }
            when {
                // A single icon is used directly, without a layer wrapper.
                iconDrawables.size == 1 -> iconDrawables.first()
                else -> LayerDrawable(iconDrawables.toTypedArray()).apply {
                    val spaceWidth = iconSize - widthOverflow
                    val totalSpaceWidths = spaceWidth * (iconDrawables.size - 1)
                    val width = iconSize + totalSpaceWidths
                    iconDrawables.forEachIndexed { index, _ ->
                        val inset = index * spaceWidth
                        // Layer i is inset index*spaceWidth from the left and the remaining steps
                        // from the right, so every layer stays iconSize wide; e.g. 3 icons,
                        // iconSize 28, overflow 0 give width 84, and layer 1 is inset 28 on each
                        // side.
                        setLayerInset(index, inset, 0, (iconDrawables.size - (index + 1)) * spaceWidth, 0)
                    }
                    setBounds(0, 0, width, iconSize)
                }
            }
        }?.let { drawable ->
            val verticalPadding = (maxIconSizeInPx - iconSize) / 2
            // At density 2 the padding is (32-28)/2 = 2 px per side, so the wrapped icon is 32 px
            // tall, the 16dp maximum, with the icon centered.
            val height = drawable.bounds.bottom + verticalPadding + verticalPadding
            val width = drawable.bounds.right
            InsetDrawable(drawable, 0, verticalPadding, 0, verticalPadding).apply {
                // setCompoundDrawables uses the drawables' existing bounds, so they must be set
                // first.
                setBounds(0, 0, width, height)
            }
        }

        if (marker.icons.isStartAligned) {
            // Passing null for the other side clears any icon left from an earlier alignment, and
            // a null drawable removes icons altogether.
            setCompoundDrawables(iconDrawable, null, null, null)
        } else {
            setCompoundDrawables(null, null, iconDrawable, null)
        }
    }

    /**
     * Changes only the text color; icons tinted earlier keep their tint until setConfiguration
     * runs again.
     */
    fun setContentColor(color: Color) {
        if (color != this.contentColor) {
            this.contentColor = color
            setTextColor(color.value(this))
        }
    }

    fun setStrokeColor(color: Color) {
        if (color != this.strokeColor) {
            this.strokeColor = color
            applyStrokeColor()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STROKE_COLOR = ResourceColor(R.color.ds_system_grayscale_30)

        @JvmField
        val DEFAULT_CONTENT_COLOR = ResourceColor(R.color.ds_system_grayscale_60)
    }
}
