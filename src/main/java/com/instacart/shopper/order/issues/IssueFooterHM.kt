/*
 * A list row model for a footer that shows a count and runs a callback when tapped. It creates
 * IssueFooterVH holders, which read both values from this model.
 */
package com.instacart.shopper.order.issues

import android.view.LayoutInflater
import android.view.ViewGroup

import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

/**
 * itemCount is formatted into the footer's text, and listener runs on each tap of the bound row.
 */
class IssueFooterHM(val itemCount:Int,
                    val listener: () -> Unit): ISBaseHolderModel {

    override val layout: ISLayoutResource = ISLayoutResource(R.layout.footer_item)

    override fun areItemsTheSame(other: ISBaseHolderModel): Boolean {
        // Two footers are the same item only when their counts match, so a changed count is
        // treated as a different item.
        return other is IssueFooterHM && itemCount == other.itemCount
    }

    override fun areContentsTheSame(other: ISBaseHolderModel): Boolean {
        // Content equality reuses the item check, and the listener is compared in neither check.
        return areItemsTheSame(other)
    }

    /**
     * Inflates footer_item against the parent without attaching it, and wraps it in an
     * IssueFooterVH.
     */
    override fun viewHolderFactory(): (ViewGroup) -> ISBaseViewHolder<*> = {
        IssueFooterVH(LayoutInflater.from(it.context).inflate(layout.id, it, false))
    }

}
