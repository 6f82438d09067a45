/*
 * Holder model for one labelled checkbox row in a dynamic adapter list; it supplies the row layout
 * and a view-holder factory, and tells the adapter's diffing how to match and compare rows.
 */
package com.instacart.shopper.internaltools.proxyresponses

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.shopper.internaltools.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

/**
 * One labelled on/off row; a tap reports the row's new checked state through onToggle.
 */
class DeveloperToggleItemHM constructor(
    val label: String,
    val isChecked: Boolean,
    val onToggle: (Boolean) -> Unit,
) : ISBaseHolderModel {

    /**
     * Inflates the row without attaching it to parent and wraps the view in a new
     * DeveloperToggleItemVH.
     */
    override fun viewHolderFactory(): Function1<ViewGroup, ISBaseViewHolder<*>> {
        return { parent -> DeveloperToggleItemVH(LayoutInflater.from(parent.context).inflate(layout.id, parent, false)) }
    }

    override val layout: ISLayoutResource
        get() = ISLayoutResource(R.layout.developer_flag_item)

    /**
     * Rows count as the same item only when labels match, so two rows sharing a label would be
     * treated as one.
     */
    override fun areItemsTheSame(model: ISBaseHolderModel): Boolean {
        return when (model) {
            is DeveloperToggleItemHM -> {
                label == model.label
            }
            else -> false
        }
    }

    override fun areContentsTheSame(model: ISBaseHolderModel): Boolean {
        return when (model) {
            is DeveloperToggleItemHM -> {
                // Same label with a different checked state counts as changed content, so the row
                // is rebound.
                label == model.label && isChecked == model.isChecked
            }
            else -> false
        }
    }
}
