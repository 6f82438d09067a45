/*
 * Shows an item location as text with a colored marker drawn as its start compound drawable. The
 * marker color is read from the android:color attribute at inflation, with a fallback of the
 * design grayscale 30 color. It can be changed later through setColor or its hex and resource
 * variants, and both variants end in setColor.
 */
package com.instacart.shopper.ids.shopper.item.legacy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.design.R as DesignR
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.core.utils.android.ext.setTintCompat
import com.instacart.shopper.ids.shopper.R
import kotlin.math.roundToInt

@Deprecated("")
class ItemLocationView(
    context: Context,
    attrs: AttributeSet
) : DesignTextView(context, attrs, 0) {

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ItemLocationView, 0, 0)
        setColor(
            typedArray.getColor(
                R.styleable.ItemLocationView_android_color,
                ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_30)
            )
        )
        // The typed array is recycled once the color is read, and it is not used after this.
        typedArray.recycle()

        // A padding set in XML is kept. Only a zero padding is replaced, by 8dp converted to
        // pixels, e.g. 8 * 2.625 density = 21px.
        if (compoundDrawablePadding == 0) {
            compoundDrawablePadding = (DEFAULT_COMPOUND_DRAWABLE_PADDING_DP *
                context.resources.displayMetrics.density).roundToInt()
        }
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Loads the marker drawable on each call and tints it with the given color. It then sets it as
     * the start drawable at its intrinsic size; if the drawable is missing, the start slot is
     * cleared.
     */
    fun setColor(@ColorInt color: Int) {
        val background = ContextCompat.getDrawable(
            context,
            R.drawable.background_item_location_color
        )?.also {
            it.setTintCompat(color)
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(background, null, null, null)
    }

    fun setColorHex(hexColor: String?) {
        // A null hex leaves the current color unchanged. A malformed string makes Color.parseColor
        // throw IllegalArgumentException.
        if (hexColor != null) {
            setColor(Color.parseColor(hexColor))
        }
    }

    fun setColorRes(@ColorRes colorRes: Int) {
        // A resource id of 0 means no resource and leaves the current color unchanged.
        if (colorRes != 0) {
            setColor(ContextCompat.getColor(context, colorRes))
        }
    }

    private companion object {
        const val DEFAULT_COMPOUND_DRAWABLE_PADDING_DP = 8
    }
}
