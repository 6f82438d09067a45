package com.telvaren.onboarding.ui.roleSelectionV2

import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.isNotBlankNorNull
import com.telvaren.onboarding.R

/**
 * A checkbox epoxy model with an optional description, shown in the confirm role requirements checkbox list.
 */
data class ConfirmRequirementsCheckboxCardModel(
    @JvmField val title: String = "",
    @JvmField val description: Spanned = Html.fromHtml("", 0, null, null),
    private val checkedValue: Boolean = false
) : EpoxyViewModel<LinearLayout>(R.layout.checkbox_row) {
    val checkboxTitle by view<CheckBox>(R.id.role_selection_checkbox_title)
    private val checkboxDescription by view<TextView>(R.id.role_selection_checkbox_description)
    private val optionalPadding by view<TextView>(R.id.role_selection_checkbox_optional_padding)

    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * This row's tick as last set by the user, so a rebind after scrolling shows it again.
     */
    private var checkedNow = checkedValue

    override fun bind() {
        checkboxTitle.text = title
        // The box is set to this row's state before any listener is attached below, so the reset
        // never reaches a listener, this model's or a recycled view's old one.
        checkboxTitle.setOnCheckedChangeListener(null)
        checkboxTitle.isChecked = checkedNow
        // Each toggle is stored on this row before it is passed on.
        checkboxTitle.setOnCheckedChangeListener { button, isChecked ->
            checkedNow = isChecked
            checkedChangeListener?.onCheckedChanged(button, isChecked)
        }
        // Exactly one of the description and the padding row is visible; the padding stands in for
        // a blank description.
        checkboxDescription.isVisible = description.isNotBlankNorNull()
        optionalPadding.isVisible = !description.isNotBlankNorNull()
        checkboxDescription.text = description
        // Lets links in the description respond to taps.
        checkboxDescription.movementMethod = LinkMovementMethod.getInstance()
    }
}
