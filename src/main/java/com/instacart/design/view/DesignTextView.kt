/*
 * A text view that applies a text appearance and a text color chosen by XML attributes. A flag is
 * read first from the DesignTheme attributes, and it then selects which of two DesignTextView
 * style attributes is used.
 */
package com.instacart.design.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.design.R

open class DesignTextView : AppCompatTextView {

    /**
     * Set only during init from the theme, so changing it later does not reapply the text
     * appearance.
     */
    var isShopper = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    // defStyleAttr is not forwarded; the default style attribute is always 0.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val theme = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignTheme,
            0,
            0
        )
        isShopper =
            theme.getBoolean(R.styleable.DesignTheme_ds_is_shopper_pantry_typography, false)
        theme.recycle()

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignTextView,
            0,
            0
        )
        // For example, with the flag true only the shopper style attribute is read, and -1 means
        // that attribute was not given.
        val textStyle = if (isShopper) {
            typedArray.getResourceId(R.styleable.DesignTextView_coreX_textStyle_shopper, -1)
        } else {
            typedArray.getResourceId(R.styleable.DesignTextView_coreX_textStyle, -1)
        }
        if (textStyle != -1) {
            setTextAppearance(textStyle)
        }
        // A color state list is preferred, and a plain color is tried only when no list resolves.
        val textColorList = typedArray.getColorStateList(R.styleable.DesignTextView_pantry_textColor)
        if (textColorList != null) {
            setTextColor(textColorList)
        } else {
            val textColor = typedArray.getColor(R.styleable.DesignTextView_pantry_textColor, -1)
            if (textColor != -1) {
                setTextColor(textColor)
            }
        }
        typedArray.recycle()
    }
}
