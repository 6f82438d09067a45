package com.instacart.shopper.internaltools.proxyresponses

import android.widget.CheckBox
import com.instacart.shopper.internaltools.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder

class DeveloperToggleItemVH protected constructor() :
    ISBaseViewHolder<DeveloperToggleItemHM>(null) {

    override fun bind(model: DeveloperToggleItemHM) {
        // The item layout must contain a view with id toggle_cb.
        val checkBox: CheckBox = itemView.findViewById(R.id.toggle_cb)
        throw NullPointerException()
    }
}
