/*
 * Builds a text field as a ConstraintLayout. Its row holds a start icon, an EditText, an end text
 * and an end icon, with an error line below, and it paints an outline behind them and a floating
 * hint over them. The init block reads the styled attributes once and uses the mode to choose the
 * EditText type and the hint alignment. It then adds and constrains the children and hooks focus,
 * text and accessibility listeners to this Input. checkFocus and applyValidity change the internal
 * focus flags or isError and then call refreshDrawableState. onCreateDrawableState turns those
 * flags into drawable states, and drawableStateChanged passes them to the outline. Validation
 * picks a forced validity first, then the validator result, then Valid.
 */
package com.instacart.design.inputs

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import androidx.customview.view.AbsSavedState
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.instacart.design.R
import com.instacart.design.inputs.internal.DigitInputEditText
import com.instacart.design.inputs.internal.HintDrawer
import com.instacart.design.inputs.internal.InputA11yDelegate
import com.instacart.design.inputs.internal.InputEditText
import com.instacart.design.inputs.internal.OutlineDrawable
import com.instacart.design.inputs.internal.SavedState
import com.instacart.design.inputs.internal.ScaledTextDrawer
import com.instacart.design.inputs.internal.drawers.CenterScaledDrawDelegate
import com.instacart.design.inputs.internal.drawers.LeftScaledDrawDelegate
import com.instacart.design.inputs.internal.focusAndShowKeyboard
import com.instacart.design.view.setOnClick

/**
 * A text field inside an outline, with a hint that moves above the text once there is text or
 * focus, optional start and end icons, an end text, and an error shown under the field.
 *
 * Mode 1 is the digit input (one slot per digit, centred hint); mode 2 aligns the text to the end.
 */
@Deprecated("use new Input instead")
open class Input @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Read once from Input_mode, default 0. Value 1 selects DigitInputEditText with a centred
     * hint, value 2 end-aligns the text, and any other value gives a plain InputEditText with a
     * left hint.
     */
    val mode: Int

    /**
     * Created in init according to mode. The text, selection, inputType, imeOptions, filters and
     * transformationMethod properties all read and write this view directly.
     */
    val editText: EditText

    internal val startImageView = AppCompatImageView(context)
    internal val endImageView = AppCompatImageView(context)
    internal val endTextView = AppCompatTextView(context)
    private val errorTextView = AppCompatTextView(context)

    /**
     * Laid out against editText in onLayout and painted after the children in dispatchDraw, so the
     * hint appears above them.
     */
    internal val hintDrawer: HintDrawer

    internal val paddingTopDefault: Int =
        resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_default)
    internal val paddingTopWithHint: Int =
        resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_with_hint)

    /**
     * Either flag being true counts as focused, both in checkFocus and in the composite selected
     * drawable state.
     */
    internal var containerFocused = false
    internal var textFocused = false

    /**
     * When true, TalkBack reads the text one character at a time.
     */
    var a11yTalkBackVerbatim: Boolean = false

    var hint: String by InputHintChanges(this)
    var endText: String by InputEndTextChanges(this)
    private var startImage: Drawable? by InputStartImageChanges(this)
    private var endImage: Drawable? by InputEndImageChanges(this)

    private val outline = OutlineDrawable(context)
    /**
     * Comes from Input_errorTextVisible, default true. When false, an error still sets isError and
     * the error drawable state, but the text line under the field stays hidden.
     */
    private val errorTextVisible: Boolean
    private var validator: Validator? = null
    /**
     * When non-null, validate shows this value and does not run the validator.
     */
    private var forcedValidity: Validity? = null

    /**
     * Only applyValidity changes this. It feeds R.attr.state_error in onCreateDrawableState.
     */
    var isError: Boolean = false
        private set

    var errorMessage: String = ""
        private set

    var text: CharSequence?
        get() = editText.text
        set(value) {
            editText.setText(value)
        }

    var selection: Int
        get() = editText.selectionStart
        set(value) {
            editText.setSelection(value)
        }

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    @JvmName("applyImeOptions")
    fun setImeOptions(imeOptions: Int) {
        this.imeOptions = imeOptions
    }

    @JvmName("applyText")
    fun setText(text: CharSequence?) {
        this.text = text
    }

    @JvmName("applyHint")
    fun setHint(hint: String) {
        this.hint = hint
    }

    @JvmName("applyEndText")
    fun setEndText(endText: String) {
        this.endText = endText
    }

    @JvmName("applyInputType")
    fun setInputType(inputType: Int) {
        this.inputType = inputType
    }

    /**
     * The getter returns a new list. The setter replaces the whole array, so it also drops the
     * LengthFilter that android:maxLength installed in init.
     */
    var filters: List<InputFilter>
        get() = editText.filters.toList()
        set(value) {
            editText.filters = value.toTypedArray()
        }

    @JvmName("applyFilters")
    fun setFilters(filters: List<InputFilter>) {
        this.filters = filters
    }

    var transformationMethod: TransformationMethod?
        get() = editText.transformationMethod
        set(value) {
            editText.transformationMethod = value
        }

    init {
        // Everything read from these attributes must be read before recycle at the end of init.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Input, 0, 0)
        mode = attributes.getInt(R.styleable.Input_mode, 0)
        errorTextVisible = attributes.getBoolean(R.styleable.Input_errorTextVisible, true)

        editText = if (mode == 1) {
            DigitInputEditText(context, null).apply {
                // If the attribute is missing, the DigitInputEditText keeps its own numDigits
                // value.
                numDigits = attributes.getInt(R.styleable.Input_numDigits, numDigits)
            }
        } else {
            InputEditText(context, null)
        }
        // The ConstraintSet in layoutChildren connects views by these ids, so they must be set
        // before layoutChildren runs.
        editText.id = R.id.ds_input_edit_text
        // The EditText background is cleared so that only the outline drawn in onDraw frames the
        // field.
        editText.background = null
        editText.setTextAppearance(DEFAULT_EDIT_TEXT_STYLE)
        startImageView.id = R.id.ds_input_start_icon
        endImageView.id = R.id.ds_input_end_icon
        endTextView.id = R.id.ds_input_end_text
        endTextView.setTextAppearance(R.style.ds_title_large)
        errorTextView.id = R.id.ds_input_error
        errorTextView.setTextAppearance(R.style.ds_input_error)

        // isVisible = false makes these views GONE, so ConstraintLayout collapses them until an
        // icon, end text or error is set.
        startImageView.isVisible = false
        endImageView.isVisible = false
        endTextView.isVisible = false
        errorTextView.isVisible = false

        addView(startImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A width of 0 means match constraints, so the EditText stretches between the start icon
        // and the end text.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT))
        addView(endTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(endImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(errorTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT))
        layoutChildren()

        hintDrawer = ScaledTextDrawer(
            this,
            if (mode == 1) CenterScaledDrawDelegate(context) else LeftScaledDrawDelegate(context)
        )
        // A ViewGroup skips onDraw unless this is cleared, and the outline is painted in onDraw.
        setWillNotDraw(false)
        // With this view as the callback, together with verifyDrawable, invalidations from the
        // outline redraw this view.
        outline.callback = this

        hint = attributes.getString(R.styleable.Input_android_hint).orEmpty()
        endText = attributes.getString(R.styleable.Input_endText).orEmpty()
        startImage = attributes.getDrawable(R.styleable.Input_startIcon)
        endImage = attributes.getDrawable(R.styleable.Input_endIcon)
        startImageView.contentDescription = attributes.getString(R.styleable.Input_startIconContentDescription)
        endImageView.contentDescription = attributes.getString(R.styleable.Input_endIconContentDescription)
        // The hasValue checks keep the EditText's own defaults when an attribute is missing.
        if (attributes.hasValue(R.styleable.Input_android_inputType)) {
            editText.inputType = attributes.getInt(R.styleable.Input_android_inputType, editText.inputType)
        }
        if (attributes.hasValue(R.styleable.Input_android_imeOptions)) {
            editText.imeOptions = attributes.getInt(R.styleable.Input_android_imeOptions, editText.imeOptions)
        }
        if (attributes.hasValue(R.styleable.Input_android_maxLength)) {
            // Replaces any existing filters with a single LengthFilter. Int.MAX_VALUE is only the
            // fallback for getInt.
            editText.filters = arrayOf(
                InputFilter.LengthFilter(attributes.getInt(R.styleable.Input_android_maxLength, Int.MAX_VALUE))
            )
        }
        // This goes through the overridden setEnabled, which now finds editText and hintDrawer in
        // place.
        isEnabled = attributes.getBoolean(R.styleable.Input_android_enabled, true)
        attributes.recycle()

        if (mode == 2) {
            editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

        // The container and the EditText each get their own focus listener, which matches the two
        // focus flags above.
        onFocusChangeListener = InputContainerFocusListener(this)
        editText.onFocusChangeListener = InputTextFocusListener(this)
        editText.addTextChangedListener(InputTextWatcher(this))
        ViewCompat.setAccessibilityDelegate(editText, InputA11yDelegate(this))
        // Taps anywhere on the outline go to the text.
        setOnClickListener { editText.requestFocus() }
    }

    /**
     * Builds one row: start icon, EditText, end text, end icon. The icons are centred on the
     * EditText top and bottom, and the end text shares its baseline. The error text spans the full
     * width below the EditText and reaches the parent bottom. clone runs first so the constraints
     * start from the children just added.
     */
    private fun layoutChildren() {
        ConstraintSet().apply {
            clone(this@Input)
            val parent = ConstraintSet.PARENT_ID
            connect(startImageView.id, ConstraintSet.START, parent, ConstraintSet.START)
            connect(startImageView.id, ConstraintSet.TOP, editText.id, ConstraintSet.TOP)
            connect(startImageView.id, ConstraintSet.BOTTOM, editText.id, ConstraintSet.BOTTOM)

            connect(editText.id, ConstraintSet.START, startImageView.id, ConstraintSet.END)
            connect(editText.id, ConstraintSet.END, endTextView.id, ConstraintSet.START)
            connect(editText.id, ConstraintSet.TOP, parent, ConstraintSet.TOP)

            connect(endTextView.id, ConstraintSet.END, endImageView.id, ConstraintSet.START)
            connect(endTextView.id, ConstraintSet.BASELINE, editText.id, ConstraintSet.BASELINE)

            connect(endImageView.id, ConstraintSet.END, parent, ConstraintSet.END)
            connect(endImageView.id, ConstraintSet.TOP, editText.id, ConstraintSet.TOP)
            connect(endImageView.id, ConstraintSet.BOTTOM, editText.id, ConstraintSet.BOTTOM)

            connect(errorTextView.id, ConstraintSet.START, parent, ConstraintSet.START)
            connect(errorTextView.id, ConstraintSet.END, parent, ConstraintSet.END)
            connect(errorTextView.id, ConstraintSet.TOP, editText.id, ConstraintSet.BOTTOM)
            connect(errorTextView.id, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM)
        }.applyTo(this)
    }

    fun setValidator(validator: Validator?) {
        this.validator = validator
    }

    /**
     * Runs the validator on the current text, unless a forced validity is in place.
     */
    fun validate() {
        // For example, with no forced validity and no validator the result is Valid, which clears
        // any error. A null text reaches the validator as "".
        applyValidity(forcedValidity ?: validator?.validate(editText.text?.toString().orEmpty()) ?: Validity.Valid)
    }

    /**
     * Shows validity whatever the validator says; null goes back to the validator.
     */
    fun forceValidity(validity: Validity?) {
        forcedValidity = validity
        // The forced value takes effect at once, without waiting for the next validate call.
        validate()
    }

    private fun applyValidity(validity: Validity) {
        val error = validity as? Validity.Error
        isError = error != null
        errorMessage = error?.message.orEmpty()
        errorTextView.text = errorMessage
        // For example, Validity.Error with the message "  " sets isError and the error drawable
        // state, but no text line appears because the message is blank.
        errorTextView.isVisible = errorTextVisible && isError && errorMessage.isNotBlank()
        refreshDrawableState()
    }

    fun setStartIcon(drawable: Drawable?) {
        startImage = drawable
    }

    fun setEndIcon(drawable: Drawable?) {
        endImage = drawable
    }

    fun setEndIconContentDescription(description: String?) {
        endImageView.contentDescription = description
    }

    fun setOnEndIconClick(action: (() -> Unit)?) {
        endImageView.setOnClick(action)
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    fun focusAndShowKeyboard() {
        editText.focusAndShowKeyboard()
    }

    /**
     * The outline follows the focus of the container or the text, and the hint sits above the
     * text while either has focus or there is text.
     */
    internal fun checkFocus() {
        val focused = containerFocused || textFocused
        // For example, empty text without focus expands the hint into the field. Text "a" without
        // focus, or empty text with focus, collapses the hint above.
        if (focused || editText.text?.toString().orEmpty().isNotEmpty()) {
            hintDrawer.collapse()
        } else {
            hintDrawer.expand()
        }
        refreshDrawableState()
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The base constructors may call this before the children exist.
        if (editText == null) return
        // The EditText and the hint drawer follow the container's enabled state.
        editText.isEnabled = enabled
        hintDrawer.setEnabled(enabled)
        refreshDrawableState()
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
        if (outline != null && outline.setState(drawableState)) {
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The outline ends at the EditText bottom, so the error text below it lies outside the
        // frame.
        outline.setBounds(0, 0, width, editText.bottom)
        hintDrawer.onLayout(editText)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The outline is not a child view, so it must be recognised here for its invalidations to
        // reach this view.
        return who === outline || super.verifyDrawable(who)
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are dispatched, so the outline sits behind them.
        outline.draw(canvas)
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawing after super.dispatchDraw puts the hint above every child, the EditText included.
        hintDrawer.draw(canvas)
    }

    override fun onSaveInstanceState(): Parcelable {
        // AbsSavedState.EMPTY_STATE is used when the superclass saves nothing. Only the EditText
        // state is stored, so the hint, icons and error are not restored from here.
        return SavedState(super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE).also {
            it.editTextState = editText.onSaveInstanceState()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not this class's SavedState goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.editTextState?.let { editText.onRestoreInstanceState(it) }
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
