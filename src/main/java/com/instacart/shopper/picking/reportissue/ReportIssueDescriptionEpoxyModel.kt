package com.instacart.shopper.picking.reportissue

import android.text.Editable
import android.widget.FrameLayout
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.picking.reportissue.impl.R
import com.jakewharton.rxrelay3.Relay

/**
 * Renders the single free-text row. When item is null, bind leaves the view unchanged.
 */
data class ReportIssueDescriptionEpoxyModel(
    val item: ReportIssueItem.Description? = null
) : EpoxyViewModel<FrameLayout>(R.layout.report_issue_row_description) {

    var events: Relay<ReportIssueEvent>? = null

    override fun bind() {
        item?.let { item ->
            val view = this.view
            val editText = view.findViewById<Input>(R.id.is_reportIssueDescription_edit)
            // The text is set before the watcher below is added, so pre-filled text does not emit
            // TextChanged. Only the watcher stored in the tag by the latest bind emits.
            editText.setTag(R.id.is_reportIssueDescription_edit, null)
            editText.text = item.text
            editText.hint = editText.resources.getString(item.inputHintResId)
            val watcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    if (editText.getTag(R.id.is_reportIssueDescription_edit) !== this) return
                    events?.accept(ReportIssueEvent.TextChanged(editable.toString()))
                }
            }
            editText.setTag(R.id.is_reportIssueDescription_edit, watcher)
            editText.addTextChangedListener(watcher)
            // Place the cursor after any pre-filled text
            editText.text?.let { text -> editText.selection = text.length }
            // Focus is requested on every bind.
            editText.requestFocus()
        }
    }
}
