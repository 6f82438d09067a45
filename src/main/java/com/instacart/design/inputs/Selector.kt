/*
 * Shows a drop-down style field: a ConstraintLayout with a read-only TextView in the same row and
 * error layout that Input uses, plus an outline and a floating hint. Focus listeners, a text
 * watcher and a layout listener are attached to this Selector and its children and are given the
 * Selector itself. checkFocus collapses or expands the hint and refreshes the drawable state.
 * onCreateDrawableState maps isError and the focus flags to states for the outline. A tap runs
 * onOpenSheetSelected through a click listener that is set only when that callback is set.
 */
package com.instacart.design.inputs

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.instacart.design.R
import com.instacart.design.atoms.TextUtils
import com.instacart.design.inputs.internal.HintDrawer
import com.instacart.design.inputs.internal.OutlineDrawable
import com.instacart.design.inputs.internal.ScaledTextDrawer
import com.instacart.design.inputs.internal.SelectorA11yDelegate
import com.instacart.design.inputs.internal.drawers.LeftScaledDrawDelegate

/**
 * A drop-down field: it looks like an input with its hint, icons, end text and error, but its
 * text is chosen elsewhere; a tap runs [onOpenSheetSelected].
 */
@Deprecated("use new Input instead")
open class Selector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the chosen value. It reuses the EditText id ds_input_edit_text, and the ConstraintSet
     * in init connects the other children to that id.
     */
    internal val textView: TextView = AppCompatTextView(context)
    internal val startImageView = AppCompatImageView(context)
    internal val endImageView = AppCompatImageView(context)
    internal val endTextView = AppCompatTextView(context)
    internal val errorTextView = AppCompatTextView(context)

    internal val hintDrawer: HintDrawer
    /**
     * Kept as an internal field, so code elsewhere in the module can reach the outline.
     */
    internal val outlineDrawable = OutlineDrawable(context)

    internal val paddingTopDefault: Int =
        resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_default)
    internal val paddingTopWithHint: Int =
        resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_with_hint)

    internal var containerFocused = false
    internal var textFocused = false

    var hint: String by SelectorHintChanges(this)
    var endText: String by SelectorEndTextChanges(this)
    /**
     * Unlike Input, the error message here is a public property set directly by callers.
     */
    var errorMessage: String by SelectorErrorChanges(this)
    var startIcon: Drawable? by SelectorStartImageChanges(this)
    var endIcon: Drawable? by SelectorEndImageChanges(this)

    /**
     * Shows the error state and the error text under the field.
     */
    var isError: Boolean = false
        set(value) {
            // The error text shows only when errorEnabled is true, isError is true and the message
            // is not blank. For example, isError true with an empty message changes only the
            // drawable state.
            field = value
            errorTextView.isVisible = errorEnabled && value && errorMessage.isNotBlank()
            refreshDrawableState()
        }

    /**
     * When false, no error text is shown under the field.
     */
    var errorEnabled: Boolean = true
        set(value) {
            field = value
            // This applies the same visibility rule as the isError setter but does not refresh the
            // drawable state, because errorEnabled does not affect it.
            errorTextView.isVisible = value && isError && errorMessage.isNotBlank()
        }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * Runs when the field is tapped, typically to open a sheet of options.
     */
    var onOpenSheetSelected: (() -> Unit)? = null
        set(value) {
            field = value
            // A null callback passes a null listener, so no click listener stays attached.
            setOnClickListener(value?.let { SelectorClickListener(it) })
        }

    /**
     * Unlike Input, the children are created and constrained before the attributes are read. The
     * property delegates therefore run with every child already in place.
     */
    init {
        textView.id = R.id.ds_input_edit_text
        TextUtils.setTextStyle(textView, DEFAULT_EDIT_TEXT_STYLE)
        startImageView.id = R.id.ds_input_start_icon
        endImageView.id = R.id.ds_input_end_icon
        endTextView.id = R.id.ds_input_end_text
        TextUtils.setTextStyle(endTextView, R.style.ds_title_large)
        errorTextView.id = R.id.ds_input_error
        TextUtils.setTextStyle(errorTextView, R.style.ds_input_error)

        startImageView.isVisible = false
        endImageView.isVisible = false
        endTextView.isVisible = false
        errorTextView.isVisible = false

        addView(startImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A width of 0 means match constraints, so the TextView fills the space between the start
        // icon and the end text.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT))
        addView(endTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(endImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(errorTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT))
        // These constraints are the same as Input.layoutChildren: icons centred on the text, end
        // text on its baseline, error text below.
        ConstraintSet().apply {
            clone(this@Selector)
            val parent = ConstraintSet.PARENT_ID
            connect(startImageView.id, ConstraintSet.START, parent, ConstraintSet.START)
            connect(startImageView.id, ConstraintSet.TOP, textView.id, ConstraintSet.TOP)
            connect(startImageView.id, ConstraintSet.BOTTOM, textView.id, ConstraintSet.BOTTOM)
            connect(textView.id, ConstraintSet.START, startImageView.id, ConstraintSet.END)
            connect(textView.id, ConstraintSet.END, endTextView.id, ConstraintSet.START)
            connect(textView.id, ConstraintSet.TOP, parent, ConstraintSet.TOP)
            connect(endTextView.id, ConstraintSet.END, endImageView.id, ConstraintSet.START)
            connect(endTextView.id, ConstraintSet.BASELINE, textView.id, ConstraintSet.BASELINE)
            connect(endImageView.id, ConstraintSet.END, parent, ConstraintSet.END)
            connect(endImageView.id, ConstraintSet.TOP, textView.id, ConstraintSet.TOP)
            connect(endImageView.id, ConstraintSet.BOTTOM, textView.id, ConstraintSet.BOTTOM)
            connect(errorTextView.id, ConstraintSet.START, parent, ConstraintSet.START)
            connect(errorTextView.id, ConstraintSet.END, parent, ConstraintSet.END)
            connect(errorTextView.id, ConstraintSet.TOP, textView.id, ConstraintSet.BOTTOM)
            connect(errorTextView.id, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM)
        }.applyTo(this)

        hintDrawer = ScaledTextDrawer(this, LeftScaledDrawDelegate(context))
        // A ViewGroup skips onDraw unless this is cleared, and onDraw paints the outline.
        setWillNotDraw(false)
        outlineDrawable.callback = this

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Selector, 0, 0)
        hint = attributes.getString(R.styleable.Selector_android_hint).orEmpty()
        endText = attributes.getString(R.styleable.Selector_selector_endText).orEmpty()
        startIcon = attributes.getDrawable(R.styleable.Selector_selector_startIcon)
        endIcon = attributes.getDrawable(R.styleable.Selector_selector_endIcon)
        startImageView.contentDescription =
            attributes.getString(R.styleable.Selector_selector_startIconContentDescription)
        endImageView.contentDescription =
            attributes.getString(R.styleable.Selector_selector_endIconContentDescription)
        // This goes through the errorEnabled setter. isError is still false here, so the error
        // line stays hidden.
        errorEnabled = attributes.getBoolean(R.styleable.Selector_selector_errorTextVisible, true)
        isEnabled = attributes.getBoolean(R.styleable.Selector_android_enabled, true)
        attributes.recycle()

        // The container takes focus itself, which the container focus listener needs in order to
        // react.
        isFocusable = true
        isFocusableInTouchMode = true
        onFocusChangeListener = SelectorContainerFocusListener(this)
        textView.onFocusChangeListener = SelectorTextFocusListener(this)
        textView.addTextChangedListener(SelectorCollapseWatcher(this))
        errorTextView.addOnLayoutChangeListener(SelectorLayoutListener(this))
        // The accessibility delegate is installed on the container, whereas Input installs it on
        // the EditText.
        ViewCompat.setAccessibilityDelegate(this, SelectorA11yDelegate(this))
    }

    /**
     * The outline follows focus, and the hint sits above the text while focused or chosen.
     */
    internal fun checkFocus() {
        val focused = containerFocused || textFocused
        // For example, a chosen text such as "Large" keeps the hint collapsed even after focus
        // leaves.
        if (focused || textView.text?.toString().orEmpty().isNotEmpty()) {
            hintDrawer.collapse()
        } else {
            hintDrawer.expand()
        }
        refreshDrawableState()
    }

    fun hideKeyboard() {
        // Hides the soft keyboard for this view's window token with no flags.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The base constructors may call this before the children exist.
        if (textView == null) return
        // The child TextView and the hint drawer follow the container's enabled state.
        textView.isEnabled = enabled
        hintDrawer.setEnabled(enabled)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The two extra slots make room for the error and selected states merged below.
        val state = super.onCreateDrawableState(extraSpace + 2)
        if (isError) {
            mergeDrawableStates(state, intArrayOf(R.attr.state_error))
        }
        if (containerFocused || textFocused) {
            mergeDrawableStates(state, intArrayOf(R.attr.state_selected_composite))
        }
        return state
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The base constructors may refresh the state before the outline exists.
        if (outlineDrawable != null && outlineDrawable.setState(drawableState)) {
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Unlike Input, the outline covers the full height, including the error text when it is
        // visible.
        outlineDrawable.setBounds(0, 0, width, height)
        hintDrawer.onLayout(textView)
    }

    /**
     * The outline is not a child view, so it must be recognised here for its invalidations to
     * reach this view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return who === outlineDrawable || super.verifyDrawable(who)
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is painted before the children, so it sits behind them.
        outlineDrawable.draw(canvas)
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawing after the children keeps the hint above the TextView.
        hintDrawer.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hint drawer animations are cleared whenever the view leaves the window.
        hintDrawer.clearAnimations()
    }

    companion object {
        val DEFAULT_EDIT_TEXT_STYLE = R.style.ds_body_large_2
    }
}
