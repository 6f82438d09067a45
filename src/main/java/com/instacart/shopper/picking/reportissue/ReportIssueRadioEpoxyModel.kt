/*
 * Binds one reason row: the radio button shows the item's checked state, checking it sends
 * ReasonChecked with the item, and tapping anywhere on the row checks the button.
 */
package com.instacart.shopper.picking.reportissue

import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.picking.reportissue.impl.R
import com.jakewharton.rxrelay3.Relay

data class ReportIssueRadioEpoxyModel(
    val item: ReportIssueItem.Radio? = null
) : EpoxyViewModel<ConstraintLayout>(R.layout.report_issue_row_radio) {

    var events: Relay<ReportIssueEvent>? = null

    override fun bind() {
        item?.let { item ->
            val view = this.view
            val button = view.findViewById<RadioButton>(R.id.is_reportIssueRadio_button)!!
            // The old listener is cleared before the state is set, so a rebind does not emit
            // ReasonChecked for an already-checked reason.
            button.setOnCheckedChangeListener(null)
            button.isChecked = item.checked
            // Only checking emits; unchecking, as when another reason is picked, sends nothing.
            button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    events?.accept(ReportIssueEvent.ReasonChecked(item))
                }
            }

            val text = view.findViewById<TextView>(R.id.is_reportIssueRadio_text)!!
            text.setText(item.reason.label)
            ViewUtils.setOnClick(view) {
                button.isChecked = true
            }
        }
    }
}
