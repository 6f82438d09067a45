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

    override fun bind() {
        checkboxTitle.text = title
        // The box is cleared before this model's listener is attached below, so the reset never
        // reaches that listener.
        if (checkboxTitle.isChecked)
            checkboxTitle.isChecked = false
        // When no listener is set, the view keeps whatever listener it already had.
        checkedChangeListener?.let { checkboxTitle.setOnCheckedChangeListener(it) }
        // Exactly one of the description and the padding row is visible; the padding stands in for
        // a blank description.
        checkboxDescription.isVisible = description.isNotBlankNorNull()
        optionalPadding.isVisible = !description.isNotBlankNorNull()
        checkboxDescription.text = description
        // Lets links in the description respond to taps.
        checkboxDescription.movementMethod = LinkMovementMethod.getInstance()
    }
}
