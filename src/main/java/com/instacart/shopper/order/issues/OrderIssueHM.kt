/*
 * Describes one order-issue row for the list adapter. It gives the layout to inflate and a factory
 * that wraps the inflated view in OrderIssueVH. Two rows count as the same entry when their ids
 * match, and as unchanged when their items are equal.
 */
package com.instacart.shopper.order.issues

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

class OrderIssueHM(
  val id: Int,
  val item: OrderIssueViewItem,
  val listener: (ReportClickEvent) -> Unit
) : ISBaseHolderModel {
    /**
     * Compares only id, so a row whose item changed still counts as the same entry and can be
     * updated in place.
     */
    override fun areItemsTheSame(model: ISBaseHolderModel): Boolean {
        return model is OrderIssueHM && this.id == model.id
    }

    override fun areContentsTheSame(model: ISBaseHolderModel): Boolean {
        return model is OrderIssueHM && this.item == model.item
    }

    override val layout: ISLayoutResource = ISLayoutResource(R.layout.order_issue_category_item)

    /**
     * The view is inflated with attachToRoot false, leaving it to the list to attach it to parent.
     */
    override fun viewHolderFactory(): (ViewGroup) -> ISBaseViewHolder<*> {
        return { parent: ViewGroup ->
            val view = LayoutInflater.from(parent.context).inflate(layout.id, parent, false)

            OrderIssueVH(
                view
            )
        }
    }
}
