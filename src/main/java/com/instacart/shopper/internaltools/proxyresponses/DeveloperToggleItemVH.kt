/*
 * Binds a toggle row: shows the label, sets the checkbox from the model, then wires checkbox
 * changes back to the model's onToggle.
 */
package com.instacart.shopper.internaltools.proxyresponses

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.instacart.shopper.internaltools.impl.R
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder

class DeveloperToggleItemVH(view: View) :
    ISBaseViewHolder<DeveloperToggleItemHM>(view) {

    override fun bind(model: DeveloperToggleItemHM) {
        val checkBox: CheckBox = itemView.findViewById(R.id.toggle_cb)
        itemView.findViewById<TextView>(R.id.toggle_label).text = model.label
        // The listener is cleared first, so setting the bound state does not report a toggle.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = model.isChecked
        // Reattached on each bind, so a reused view reports to the model it now shows.
        checkBox.setOnCheckedChangeListener { _, isChecked -> model.onToggle(isChecked) }
    }
}
