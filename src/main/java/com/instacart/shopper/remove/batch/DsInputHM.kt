/*
 * Describes one text-input row for the dynamic adapter. It names the layout to inflate and builds
 * a DsInputVH for it. It also carries the hint, IME action, current text and a callback that
 * DsInputVH's watcher calls on each edit.
 */
package com.instacart.shopper.remove.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.instacart.shopper.remove.batch.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

data class DsInputHM(
    val id: Long,
    val hint: String?,
    val imeOptions: Int = EditorInfo.IME_ACTION_DONE,
    val text: String,
    val onTextChange: (String) -> Unit,
) : ISBaseHolderModel {
    override val layout: ISLayoutResource
        get() = ISLayoutResource(R.layout.holder_model_ds_input)

    /**
     * Inflates without attaching, so the adapter, not the inflater, adds the view to parent.
     */
    override fun viewHolderFactory(): (ViewGroup) -> ISBaseViewHolder<*> = { parent ->
        val id = layout.id

        val view = LayoutInflater
            .from(parent.context)
            .inflate(id, parent, false)

        DsInputVH(view)
    }

    override fun areItemsTheSame(model: ISBaseHolderModel): Boolean =
        (model as? DsInputHM)?.id == id

    /**
     * Uses data-class equality, so the onTextChange lambda is compared along with id, hint,
     * imeOptions and text.
     */
    override fun areContentsTheSame(model: ISBaseHolderModel): Boolean =
        model == this
}
