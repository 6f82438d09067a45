/*
 * Applies a DsRowHM's Row configuration to its root RowView on bind; both casts throw
 * ClassCastException if the model or layout root differs.
 */
package com.instacart.shopper.remove.batch

import android.view.View
import com.instacart.design.row.RowView
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder

class DsRowViewVH(private val rootView: View) :  ISBaseViewHolder<ISBaseHolderModel>(rootView) {
    override fun bind(model: ISBaseHolderModel) {
        model as DsRowHM
        val rowView = rootView as RowView
        rowView.setConfiguration(model.row)
    }
}
