/*
 * An image view implementing Checkable, whose checked flag is read from the android:checked XML
 * attribute and exposed to drawables as the checked state. Changing the flag through setChecked or
 * toggle refreshes the drawable state, which calls onCreateDrawableState to merge the checked set
 * in.
 */
package com.instacart.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.design.R
import com.instacart.design.selectors.CHECKED_STATE_SET
import com.instacart.design.selectors.internal.setupForAccessibility

open class CheckableImageView : AppCompatImageView, Checkable {

    private var checkedState = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet? = null) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView, 0, 0)
        checkedState = typedArray.getBoolean(R.styleable.CheckableImageView_android_checked, false)
        typedArray.recycle()
        setupForAccessibility()
    }

    final override fun isChecked(): Boolean = checkedState

    /**
     * One extra slot is requested so mergeDrawableStates has room for the checked entry.
     */
    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checkedState) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(isChecked: Boolean) {
        // Returning early skips a drawable refresh when the state is unchanged.
        if (checkedState == isChecked) {
            return
        }
        checkedState = isChecked
        refreshDrawableState()
    }

    final override fun toggle() {
        // Flips the flag and, unlike setChecked, always refreshes even though the state always
        // changes.
        checkedState = checkedState != true
        refreshDrawableState()
    }
}
