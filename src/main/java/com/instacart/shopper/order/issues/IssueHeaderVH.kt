/*
 * Shows an IssueHeaderVH model, an IssueHeaderHM, in a design-system RowView. The leading side
 * holds the title and a date line formatted from issue_order_date_label, beside an OrderIssue icon
 * tinted BRAND_LOYALTY_REGULAR. The trailing side shows the item count as plain text.
 */
package com.instacart.shopper.order.issues

import android.view.View

import com.instacart.design.R as DesignR
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.extensions.getString

class IssueHeaderVH(view: View): ISBaseViewHolder<IssueHeaderHM>(view) {

    /**
     * Looked up once when the holder is created and reused on every bind.
     */
    private val issueRow = view.findViewById<RowView>(R.id.issue_row)

    override fun bind(model: IssueHeaderHM) {
        // A fresh builder is made on each bind, so labels from an earlier model are never added to
        // this configuration.
        val rowBuilder = RowBuilder(
                leadingLabelStyle = DesignR.style.ds_body_large_1,
                trailingLabelStyle = DesignR.style.ds_body_large_2,
                remainingLabelStyle = DesignR.style.ds_body_medium_2,
                trailingLabelColor = TextColor.PRIMARY
            )
        // Labels are passed in order: the title first, then the formatted date line.
        rowBuilder
            .leading(
                rowBuilder.label(model.title),
                rowBuilder.label(issueRow.getString(R.string.issue_order_date_label, model.dateLabel)),
                option = Row.LeadingOption.Icon(Icons.OrderIssue, SemanticColor.BRAND_LOYALTY_REGULAR)
            )
        rowBuilder
            .trailing(
                rowBuilder.label(model.itemsCount.toString())
            )

        // The configuration is applied once, after both the leading and trailing sides have been
        // set on the builder.
        this.issueRow.setConfiguration(rowBuilder.build(""))
    }
}
