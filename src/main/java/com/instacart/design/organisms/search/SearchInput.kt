/*
 * A ConstraintLayout search field that finds its edit text and two icon buttons once inflation is
 * done, draws an OutlineDrawable behind itself, and adds a custom selected drawable state while it
 * counts as focused. Two focus listeners each set their own flag and call checkFocus. One listens
 * on the edit text and one on the container. checkFocus combines the flags with isEnabled and
 * refreshes the drawable state only when the result changes, and onCreateDrawableState reads that
 * result.
 */
package com.instacart.design.organisms.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.design.R
import com.instacart.design.inputs.internal.OutlineDrawable

class SearchInput(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    //region publics
    lateinit var editText: EditText
    /**
     * These two and editText are assigned in onFinishInflate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startButton: ImageView
    lateinit var endButton: ImageView
    //endregion

    //region privates
    private var currentFocus: Boolean = false

    private var textFocused: Boolean = false
    private var containerFocused: Boolean = false
    //endregion

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for the single state in
        // STATE_SELECTED.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (currentFocus) {
            View.mergeDrawableStates(drawableState, STATE_SELECTED)
        }
        return drawableState
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = findViewById(R.id.searchInputEditText)
        startButton = findViewById(R.id.searchInputStartIconButton)
        endButton = findViewById(R.id.searchInputEndIconButton)

        editText.setOnFocusChangeListener(EditTextFocusListener(container = this))
        this.onFocusChangeListener = ContainerFocusListener(container = this)

        // 8dp converted to pixels, e.g. 16px at density 2.0; setInputButtonRadius passes its value
        // on without this scaling.
        val radius = 8f * context.resources.displayMetrics.density
        background = OutlineDrawable(context, radius)
    }

    fun setInputButtonRadius(cornerRadius: Float) {
        background = OutlineDrawable(context, cornerRadius)
    }

    //region private
    private fun checkFocus() {
        // A disabled view never counts as focused, even while one of the flags is still set.
        val hasFocus = isEnabled && (textFocused || containerFocused)
        if (hasFocus != currentFocus) {
            currentFocus = hasFocus
            refreshDrawableState()
        }
    }
    //endregion

    //region inner

    private class EditTextFocusListener(private val container: SearchInput) : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            container.textFocused = hasFocus
            container.checkFocus()
        }

    }

    private class ContainerFocusListener(private val container: SearchInput) : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            container.containerFocused = hasFocus
            container.checkFocus()
        }

    }
    //endregion

    companion object {
        private val STATE_SELECTED = intArrayOf(R.attr.state_selected_composite)
    }

}
