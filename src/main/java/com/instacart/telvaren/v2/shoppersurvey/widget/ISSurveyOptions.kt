/*
 * Lays out one inflated Button per survey option in a wrapping, centered flexbox and tracks the
 * selected option. Setting a non-empty new options list or a non-zero new buttonLayout rebuilds
 * all the buttons. Setting selected restyles the old and new buttons between white and green. A
 * click does not change the selection; it only passes the button's text to buttonSelectedListener,
 * so the highlight moves only when a caller sets selected.
 */
package com.instacart.telvaren.v2.shoppersurvey.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.instacart.telvaren.R
import kotlin.properties.Delegates.observable

/**
 * Used to display survey answer options.
 */
class ISSurveyOptions(context: Context, attrs: AttributeSet) : FlexboxLayout(context, attrs, 0) {

    private val inflater by lazy { LayoutInflater.from(context) }
    var buttonSelectedListener : ((String) -> Unit)? = null

    /**
     * The options to be displayed in this View.
     *
     * Default: obtained from a comma-separated string, or if not provided, uses the exclusive count provided.
     */
    var options: List<String> by observable(listOf()) { _, old, new ->
        if (new.isNotEmpty() && new != old) buildOptionsButtons()
    }

    /**
     * The layout to use for each option.
     */
    @get:LayoutRes
    var buttonLayout: Int by observable(0) { _, old, new ->
        if (new != 0 && new != old) buildOptionsButtons()
    }

    /**
     * The option which has been selected in this view.
     *
     * Default: a non-option.
     */
    var selected : String by observable("") {_, old, new ->
        if (new in options && new != old) {
            // A value not in options is ignored, so the old highlight stays. For the initial empty
            // selection, indexOf returns -1, and getChildAt(-1) gives null, so nothing is
            // restyled.
            getChildAt(options.indexOf(old))?.let {
                (it as? Button)?.apply {
                    setBackgroundResource(R.drawable.button_white_rounded_normal)
                    setTextColor(ContextCompat.getColor(context, com.instacart.design.R.color.ds_brand_primary_regular))
                }
            }
            getChildAt(options.indexOf(new))?.let {
                (it as? Button)?.apply {
                    setBackgroundResource(R.drawable.button_green_rounded_normal)
                    setTextColor(ContextCompat.getColor(context, com.instacart.design.R.color.ds_system_grayscale_00))
                }
            }
        }
    }

    init {
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.CENTER
        // buttonLayout is assigned before options, so that when options is set, the rebuild
        // already has a layout to inflate.
        context.obtainStyledAttributes(attrs, R.styleable.ISSurveyOptions, 0, 0).also { a ->
            buttonLayout = a.getResourceId(R.styleable.ISSurveyOptions_buttonLayout, R.layout.is_survey_option_button)
            // The comma string is split as is, so "a, b" gives a label with a leading space.
            // Without it, numOptions 3 gives "1","2","3", and 0 gives an empty list, which the
            // observer ignores.
            options = a.getString(R.styleable.ISSurveyOptions_options)?.split(',') ?:
                    (0 until a.getInt(R.styleable.ISSurveyOptions_numOptions, 0)).map { (it + 1).toString() }
            // TypedArray must be recycled after its values are read.
            a.recycle()
        }
    }

    private fun buildOptionsButtons() {
        if (buttonLayout != 0) {
            // Old buttons are cleared first, so child i always matches options[i], which the
            // selected observer relies on. Every rebuilt button starts white, even if selected is
            // set.
            removeAllViews()
            options.forEach { opt ->
                inflater.inflate(buttonLayout, this, false).also {
                    (it as Button).apply {
                        id = View.generateViewId()
                        text = opt
                        setBackgroundResource(R.drawable.button_white_rounded_normal)
                        setTextColor(ContextCompat.getColor(context, com.instacart.design.R.color.ds_brand_primary_regular))
                        setOnClickListener {
                            buttonSelectedListener?.invoke(text.toString())
                        }
                    }
                }.also(::addView)
            }
        }
    }

}
