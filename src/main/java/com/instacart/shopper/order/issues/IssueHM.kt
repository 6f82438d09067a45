/*
 * A row model for one issue, holding its id, name, description and image URL and creating IssueVH
 * holders. For diffing, identity rests on id alone, while content equality compares all four
 * fields through the hand-written equals. hashCode combines those same four fields, so it stays
 * consistent with equals.
 */
package com.instacart.shopper.order.issues

import android.view.LayoutInflater
import android.view.ViewGroup

import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

class IssueHM(val id: Int, val name: String, val description: String, val itemImageURL: String): ISBaseHolderModel {

    override val layout: ISLayoutResource = ISLayoutResource(R.layout.issue)

    override fun areItemsTheSame(other: ISBaseHolderModel): Boolean {
        // For example, two models with id 5 but different names count as the same item whose
        // content has changed.
        return other is IssueHM && id == other.id
    }

    override fun areContentsTheSame(other: ISBaseHolderModel): Boolean {
       // Delegates to equals below, so a change in any of the four fields marks the content as
       // changed.
       return this == other
    }

    /**
     * Inflates R.layout.issue against the parent without attaching it, and wraps it in an IssueVH.
     */
    override fun viewHolderFactory(): (ViewGroup) -> ISBaseViewHolder<*> = {
        IssueVH(LayoutInflater.from(it.context).inflate(layout.id, it, false))
    }

    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueHM) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (itemImageURL != other.itemImageURL) return false

        return true
    }

    /**
     * Folds the four field hashes with a multiplier of 31, using the same fields as equals so that
     * equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + itemImageURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "IssueHM(id=$id, name=$name, description=$description, itemImageURL=$itemImageURL)"
    }

}
