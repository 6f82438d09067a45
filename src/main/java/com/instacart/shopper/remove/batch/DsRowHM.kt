/*
 * Describes one design-system row for the dynamic adapter. It inflates the row layout and builds a
 * DsRowViewVH that applies the carried Row configuration.
 */
package com.instacart.shopper.remove.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.design.row.Row
import com.instacart.shopper.remove.batch.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

data class DsRowHM(
    val id: Long,
    val row: Row
) : ISBaseHolderModel {
    override val layout: ISLayoutResource
        get() = ISLayoutResource(R.layout.holder_model_ds_row)

    override fun viewHolderFactory(): (ViewGroup) -> ISBaseViewHolder<*> = { parent ->
        val id = layout.id

        val view = LayoutInflater
            .from(parent.context)
            .inflate(id, parent, false)

        DsRowViewVH(view)
    }

    /**
     * Same item only when the other model is a DsRowHM with an equal id.
     */
    override fun areItemsTheSame(model: ISBaseHolderModel): Boolean =
        (model as? DsRowHM)?.id == id

    /**
     * Contents compare just the Row; id is left to areItemsTheSame, and any non-DsRowHM gives
     * false.
     */
    override fun areContentsTheSame(model: ISBaseHolderModel): Boolean =
        (model as? DsRowHM)?.row == row
}
