/*
 * A row model for an issue header, holding a string id, title, date label and item count and
 * creating IssueHeaderVH holders. Diffing identity uses id only, while content equality goes
 * through equals over all four fields. hashCode is built from those same fields.
 */
package com.instacart.shopper.order.issues

import android.view.LayoutInflater
import android.view.ViewGroup

import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

class IssueHeaderHM(
    val id: String,
    val title: String,
    val dateLabel: String,
    val itemsCount: Int
): ISBaseHolderModel {

    override val layout: ISLayoutResource = ISLayoutResource(R.layout.issue_header)

    override fun areItemsTheSame(other: ISBaseHolderModel): Boolean {
        // The id is a String, compared by value with ==.
        return other is IssueHeaderHM && id == other.id
    }

    override fun areContentsTheSame(other: ISBaseHolderModel): Boolean {
       // Delegates to equals below, so a new title, date label or count marks the content as
       // changed even when the id is the same.
       return this == other
    }

    override fun viewHolderFactory(): (ViewGroup) -> ISBaseViewHolder<*> = {
        IssueHeaderVH(LayoutInflater.from(it.context).inflate(layout.id, it, false))
    }

    /**
     * Compares the same four fields that hashCode folds, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueHeaderHM) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (dateLabel != other.dateLabel) return false
        if (itemsCount != other.itemsCount) return false

        return true
    }

    /**
     * The hash of an Int is its own value, so for example a count of 3 adds exactly 3 in the last
     * step, after the running result is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + dateLabel.hashCode()
        result = 31 * result + itemsCount.hashCode()
        return result
    }

    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String {
        return "IssueHeaderHM(id=$id, title=$title, dateLabel=$dateLabel, itemsCount=$itemsCount)"
    }

}
