/*
 * Epoxy model that binds an Input field from its data-class properties and picks its layout by
 * InputMode. Edits flow through a per-instance TextWatcher to onTextChange, the final text goes to
 * commitTextChanges when the view leaves the window, and matching IME actions go to
 * onEditorAction. On rebinding, the previous model's watcher is detached before this one is
 * attached.
 */
package com.instacart.shopper.ids.epoxy.models

import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.Validity
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.shopper.ids.epoxy.R

data class InputEpoxyModel(
    val inputMode: InputMode = InputMode.TEXT,
    val text: String? = null,
    val minHeight: Int? = null,
    val startIcon: Drawable? = null,
    val endIcon: Drawable? = null,
    val endText: String = "",
    val hint: String = "",
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val imeOptions: Int = 0,
    val errorMessage: String? = null,
    val focusAndShowKeyboard: Boolean = true,
    val topMargin: Int = 0,
) : EpoxyModel<Input>() {
    /**
     * Declared in the class body, as are the callbacks below, so the data-class equals and
     * hashCode ignore them; a null viewId leaves the view's id unchanged.
     */
    var viewId: Int? = 0

    var onTextChange: ((String) -> Unit)? = null
    var commitTextChanges: ((String) -> Unit)? = null
    var onEditorAction: (() -> Unit)? = null

    /**
     * One watcher per model instance, so it can be removed by identity on unbind or when a newer
     * model rebinds the view.
     */
    private val watcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChange?.invoke(s.toString())
        }
    }

    override fun onViewDetachedFromWindow(view: Input) {
        // Hands over the view's final text, then drops onTextChange so later edits reach no
        // callback.
        commitTextChanges?.invoke("${view.text}")
        onTextChange = null
    }

    override fun unbind(view: Input) {
        view.removeTextChangedListener(watcher)
    }

    override fun bind(view: Input, previouslyBoundModel: EpoxyModel<*>) {
        // Detach the previous model's watcher so it no longer receives this view's edits
        view.removeTextChangedListener((previouslyBoundModel as InputEpoxyModel).watcher)
        bind(view)
    }

    override fun bind(view: Input) {
        var needRestoreFocus = false
        val currentText = "${view.text}"
        // Text is rewritten only when it differs, so the cursor is not reset while the user types;
        // an unfocused view is focused just for the update and then unfocused again.
        if (text != currentText) {
            needRestoreFocus = view.hasFocus().not()
            if (needRestoreFocus) {
                view.requestFocus()
            }
            view.text = text
            // Puts the cursor at the end: text "abc" gives selection 3, and null gives 0.
            view.selection = text?.length ?: 0
            if (needRestoreFocus) {
                view.clearFocus()
            }
        }
        viewId?.let {
            view.setId(it)
        }
        view.setStartIcon(startIcon)
        view.setEndIcon(endIcon)
        view.endText = endText
        view.hint = hint
        view.inputType = inputType
        view.imeOptions = imeOptions
        minHeight?.let { view.setMinHeight(it) }
        view.forceValidity(errorMessage?.let { Validity.Error(it) })
        view.addTextChangedListener(watcher)
        // Consumes the action only when a callback exists and actionId equals the configured
        // imeOptions, e.g. with IME_ACTION_DONE only Done fires it; otherwise false lets default
        // handling run.
        view.setOnEditorActionListener { v, actionId, event ->
            if (onEditorAction != null && actionId == imeOptions) {
                onEditorAction?.invoke()
                true
            } else {
                false
            }
        }

        // topMargin holds a dimension resource id, and 0 yields a 0px margin; the cast below
        // throws if the parent's layout params are not margin params.
        val topMarginPx = if(topMargin != 0) view.resources.getDimensionPixelSize(topMargin) else 0
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMarginPx
        view.setLayoutParams(params)

        if(focusAndShowKeyboard) {
            view.focusAndShowKeyboard()
        }
    }

    override fun getDefaultLayout(): Int {
        return when(inputMode) {
            InputMode.TEXT -> R.layout.ds_input_epoxy_model
            InputMode.BAG_ID -> R.layout.ds_bag_id_input_epoxy_model
            InputMode.BAG_CODE -> R.layout.ds_bag_code_input_epoxy_model
            InputMode.SMS_CODE -> R.layout.ds_sms_code_input_epoxy_model
        }
    }
}
