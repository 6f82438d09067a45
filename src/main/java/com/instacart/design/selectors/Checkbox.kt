/*
 * A checkable text view that shows a checkbox drawable at its start and keeps its own checked
 * flag. The flag is read from android:checked at inflation. Each change refreshes the drawable
 * state, which merges in the checked state set so the drawable can show it. toggle goes through
 * setChecked, so it follows the same refresh path.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.core.view.GravityCompat
import com.instacart.design.R
import com.instacart.design.atoms.TextUtils
import com.instacart.design.icon.R as IconR
import com.instacart.design.selectors.internal.prepareDrawable
import com.instacart.design.selectors.internal.setupForAccessibility
import com.instacart.design.view.DesignTextView
import kotlin.math.roundToInt

@Deprecated(message = "")
class Checkbox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : DesignTextView(context, attrs), Checkable {

    private var checkedState: Boolean = false

    init {
        val contentResId = prepareDrawable(IconR.drawable.ds_checkbox, this)
        setCompoundDrawablesRelativeWithIntrinsicBounds(contentResId, null, null, null)
        compoundDrawablePadding = (10 * context.resources.displayMetrics.density).roundToInt()
        TextUtils.setTextStyle(this, IconR.style.ds_checkbox)
        // Minimum height is 48dp, e.g. 96px at density 2.0, with the text centred vertically at
        // the start.
        minHeight = (48 * context.resources.displayMetrics.density).roundToInt()
        gravity = Gravity.CENTER_VERTICAL or GravityCompat.START

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
        setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
        setBackgroundResource(R.drawable.ds_selector_ripple)

        setupForAccessibility()

        val attributes = context.obtainStyledAttributes(attrs, IconR.styleable.Checkbox, 0, 0)
        // The field is set directly rather than through setChecked, so the refreshDrawableState
        // call below is needed to show the initial state.
        checkedState = attributes.getBoolean(
                IconR.styleable.Checkbox_android_checked, false
        )
        attributes.recycle()
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (checkedState != checked) {
            checkedState = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checkedState
    }

}
