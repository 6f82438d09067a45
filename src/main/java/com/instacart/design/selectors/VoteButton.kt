/*
 * A checkable frame that inflates a label layout into itself, draws a ripple background and
 * exposes its checked flag through drawable state so state-list drawables can react to it.
 * setChecked and toggle both update the flag and then ask for a drawable state rebuild, and
 * accessibility reports the same flag.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout

import com.instacart.design.R
import com.instacart.design.icon.databinding.DsInternalVoteButtonBinding
import com.instacart.design.selectors.internal.setupForAccessibility
import com.instacart.design.view.DesignTextView

@Deprecated("This view is deprecated.")
internal class VoteButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), Checkable {

    private val binding = DsInternalVoteButtonBinding.inflate(LayoutInflater.from(context), this)
    private var checkedState: Boolean = false

    val label: DesignTextView
        get() = binding.label

    init {
        setBackgroundResource(R.drawable.ds_selector_ripple)
        setupForAccessibility()
    }

    override fun setChecked(checked: Boolean) {
        // Equal values return early, so repeated calls with the same state trigger no drawable
        // state rebuild.
        if (checkedState != checked) {
            checkedState = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean = checkedState

    override fun toggle() {
        checkedState = !checkedState
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that merging the checked state cannot overflow the array
        // built by the superclass.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checkedState) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }
}
