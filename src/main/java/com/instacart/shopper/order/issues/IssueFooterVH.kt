/*
 * Shows an IssueFooterHM in a design-system RowView: the leading label is the view_more_issues
 * string formatted with the model's count, and a tap calls the model's listener.
 */
package com.instacart.shopper.order.issues

import android.view.View

import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.extensions.getString

class IssueFooterVH(view: View): ISBaseViewHolder<IssueFooterHM>(view) {

    /**
     * Looked up once when the holder is created and reused on every bind.
     */
    private val rowView = view.findViewById<RowView>(R.id.footer_tv)

    override fun bind(model: IssueFooterHM) {
        val rowBuilder = RowBuilder(
                leadingLabelStyle = DesignR.style.ds_body_large_1,
                trailingLabelStyle = DesignR.style.ds_body_large_2,
                remainingLabelStyle = DesignR.style.ds_body_medium_2,
                trailingLabelColor = TextColor.PRIMARY
            )
        // Only a leading label is added, so the trailing style and colour passed to the builder
        // have no label to apply to here.
        rowBuilder.leading(rowBuilder.label(this.rowView.getString(R.string.view_more_issues, model.itemCount)))

        // The listener is set again on every bind, so a recycled holder calls the callback of the
        // model it currently shows.
        rowView.setOnClickListener { model.listener() }
        rowView.setConfiguration(rowBuilder.build(""))
    }
}
