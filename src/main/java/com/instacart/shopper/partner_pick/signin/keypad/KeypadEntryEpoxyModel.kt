/*
 * Binds one keypad key to its layout. It hides both the icon and the label, then shows only the
 * one that matches the model. The view's click listener is always set to clickListener, but Empty
 * keys are made non-clickable.
 */
package com.instacart.shopper.partner_pick.signin.keypad

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.partner.pick.impl.R

data class KeypadEntryEpoxyModel(val model: KeypadEntryModel) : EpoxyViewModel<FrameLayout>(R.layout.is_keypad_entry) {

    var clickListener: View.OnClickListener = View.OnClickListener { }

    /**
     * The no-argument constructor builds an Empty key.
     */
    constructor() : this(KeypadEntryModel.Empty)

    override fun bind(type: FrameLayout) {
        super.bind(type)

        // A missing child view fails fast with a NullPointerException that names the missing
        // resource id.
        val isKeypadEntryIcon = ViewBindings.findChildViewById<ImageView>(type, R.id.is_keypadEntry_icon)
            ?: throw NullPointerException("Missing required view with ID: " + type.resources.getResourceName(R.id.is_keypadEntry_icon))
        val isKeypadEntryLabel = ViewBindings.findChildViewById<DesignTextView>(type, R.id.is_keypadEntry_label)
            ?: throw NullPointerException("Missing required view with ID: " + type.resources.getResourceName(R.id.is_keypadEntry_label))

        // clickListener is a var, so whatever the controller assigned before binding is what gets
        // attached here.
        type.setOnClickListener(clickListener)
        type.isClickable = true

        // Both views are hidden first so that a reused view does not keep the icon or label of an
        // earlier key.
        isKeypadEntryIcon.visibility = View.INVISIBLE
        isKeypadEntryLabel.visibility = View.INVISIBLE

        when (val model = model) {
            KeypadEntryModel.Empty -> type.isClickable = false
            is KeypadEntryModel.Icon -> {
                isKeypadEntryIcon.visibility = View.VISIBLE
                isKeypadEntryIcon.setImageResource(model.iconResId)
            }
            is KeypadEntryModel.Digit -> {
                isKeypadEntryLabel.visibility = View.VISIBLE
                // A Digit shows its number as decimal text, for example 7 becomes "7".
                isKeypadEntryLabel.text = model.digit.toString()
            }
        }
    }
}
