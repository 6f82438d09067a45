/*
 * Binds one order-issue row: it casts the generic holder model to OrderIssueHM and builds a
 * heading row from the item's title, optional one-line description, weekday-formatted date and
 * network image. It then configures a link row. That row is enabled, shown in the action colour
 * and clickable only when reportSubmitURL is non-empty; otherwise it shows greyed text with a
 * no-op click handler. A click reaches the model's listener as a ReportClickEvent only when the
 * item carries an issue.
 */
package com.instacart.shopper.order.issues

import android.view.View
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.DividerView
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.extensions.getString
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OrderIssueVH(v: View) : ISBaseViewHolder<ISBaseHolderModel>(v) {

    /**
     * Each view is looked up on first access and then reused across later binds of this recycled
     * holder.
     */
    val itemLink by lazy { itemView.findViewById<RowView>(R.id.item_link) }
    val itemLinkSeparator by lazy { itemView.findViewById<DividerView>(R.id.item_link_separator) }
    val orderIssueItem by lazy { itemView.findViewById<RowView>(R.id.order_issue_item) }

    /**
     * issueDate is parsed with the pattern yyyy-MM-dd; a string that does not match makes parse
     * throw, so bind fails for that row.
     */
    override fun bind(model: ISBaseHolderModel) {
        val hm = model as OrderIssueHM
        val rowItem = hm.item

        // bind item heading to RowView
        orderIssueItem.getString(
            R.string.issue_order_date_label,
            getShortDayOfTheWeekString(
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(rowItem.issueDate)!!,
                TimeZone.getDefault()
            )
        )
            .let { dateStr ->
                RowBuilder(
                    DesignR.style.ds_body_large_1,
                    DesignR.style.ds_body_large_2,
                    DesignR.style.ds_body_medium_2,
                    TextColor.PRIMARY
                ).apply {
                    // A null description leaves its slot null rather than adding an empty label,
                    // and a null image URL becomes an empty network source.
                    leading(
                        label(rowItem.issueTitle),
                        rowItem.issueDescription?.let { label(it, maxLines = 1) },
                        label(dateStr),
                        Row.LeadingOption.Image(SquareImage(Source.Network(rowItem.issueImageUrl.orEmpty())))
                    )
                }.build("").let {
                    orderIssueItem.setConfiguration(it)
                }
            }

        itemLinkSeparator.visibility = View.GONE
        itemLink.visibility = if (rowItem.issue != null) View.VISIBLE else View.GONE
        itemLinkSeparator.visibility = View.VISIBLE

        // bind item-link to RowView
        val siteTitle = rowItem.reportTitle
        val reportSubmitURL = rowItem.reportSubmitURL
        // A null URL and an empty URL both go to the disabled branch.
        if (reportSubmitURL?.isNotEmpty() == true) {
            // ensure we are not disabled
            itemLink.visibility = View.VISIBLE
            itemLink.isEnabled = true
            // set the link
            val builder = RowBuilder(
                DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2
            )
            builder.apply {
                // String interpolation renders a null reportTitle as the text null.
                leading(label("$siteTitle", TextColor.ACTION))
            }.build("").let {
                itemLink.setConfiguration(it)
            }
            itemLink.visibility = View.VISIBLE
            itemLink.setOnClickListener {
                // When the item has no issue, the enabled row does nothing on click.
                rowItem.issue?.let { hm.listener.invoke(ReportClickEvent(it)) }
            }
        } else {
            // set the link disabled
            itemLink.visibility = View.VISIBLE
            itemLink.isEnabled = false
            val builder =
                RowBuilder(
                    DesignR.style.ds_body_medium_1,
                    DesignR.style.ds_body_medium_2
                )
            builder.apply { leading(label("$siteTitle", TextColor.toTextColor(TextColor.DISABLED))) }.build("").let {
                itemLink.setConfiguration(it)
            }
            // Replaces any handler left by an earlier bind of this reused holder, so a disabled
            // row cannot fire a stale report.
            itemLink.setOnClickListener { }
        }
    }
}
