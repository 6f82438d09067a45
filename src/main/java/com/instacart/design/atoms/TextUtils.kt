package com.instacart.design.atoms

import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.res.use
import androidx.core.widget.TextViewCompat

import com.instacart.design.R
import com.instacart.design.view.DesignTextView

object TextUtils {
    /**
     * Changes the text style of the provided [TextView].
     *
     * If the [textView] is a [DesignTextView], this delegates to the [DesignTextView] overload.
     * Otherwise the text appearance and the line height of [textStyle] are applied to the view.
     */
    @Deprecated("Use setTextStyle(DesignTextView, Int)")
    fun setTextStyle(textView: TextView, textStyle: Int) {
        if (textView is DesignTextView) {
            // The smart cast sends this call to the DesignTextView overload instead of back into
            // this method.
            setTextStyle(textView, textStyle)
        } else {
            textView.setTextAppearance(textStyle)
            // A missing lineHeight attribute reads as -1, which the check below skips, so the
            // current line height is kept.
            val lineHeight = textView.context.obtainStyledAttributes(textStyle, intArrayOf(R.attr.lineHeight)).use {
                it.getDimensionPixelSize(0, -1)
            }
            if (lineHeight > 0) {
                TextViewCompat.setLineHeight(textView, lineHeight)
            }
        }
    }

    /**
     * Applies the text appearance of [textStyle] to the [textView], together with the
     * pantry text size, text color and line height defined by the style.
     */
    fun setTextStyle(textView: DesignTextView, textStyle: Int) {
        textView.setTextAppearance(textStyle)
        val array = textView.context.obtainStyledAttributes(textStyle, R.styleable.DesignTextView)
        // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
        // scaling it again.
        val textSize = array.getDimension(R.styleable.DesignTextView_pantry_textSize, -1f)
        if (textSize > 0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        val colorStateList = array.getColorStateList(R.styleable.DesignTextView_pantry_textColor)
        if (colorStateList != null) {
            textView.setTextColor(colorStateList)
        } else {
            // Fallback for a plain color value. -1 marks the attribute as absent.
            val color = array.getColor(R.styleable.DesignTextView_pantry_textColor, -1)
            if (color != -1) {
                textView.setTextColor(color)
            }
        }
        val lineHeight = textView.context.obtainStyledAttributes(textStyle, R.styleable.DesignTextView).use {
            it.getDimensionPixelSize(R.styleable.DesignTextView_pantry_lineHeight, -1)
        }
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(textView, lineHeight)
        }
        // Recycled last because the size and color above are read from this array.
        array.recycle()
    }
}
