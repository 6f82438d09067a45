/*
 * Epoxy view model for the title-plus-callout header: bind copies title and callout into the two
 * TextViews of its layout, and as a data class its equality follows those two strings.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import android.widget.LinearLayout
import android.widget.TextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.onboarding.R

data class SelectRoleTitleCalloutSectionModel(
    val title: String = "",
    val callout: String = ""
) : EpoxyViewModel<LinearLayout>(R.layout.title_callout_section) {
    private val sectionTitle by view<TextView>(R.id.section_title)
    private val sectionCallout by view<TextView>(R.id.section_callout)

    override fun bind() {
        sectionTitle.text = title
        sectionCallout.text = callout
    }
}
