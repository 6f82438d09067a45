/*
 * Holds a row-button card's text view and its routing event receiver. On construction it gives the
 * row equal top and bottom margins and sets the ic_keyboard_arrow_right_24dp drawable.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.picking.utils.ISEventReceiver
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.R.dimen
import com.instacart.shopper.performance.impl.R
import com.telvaren.coreui.extensions.setCompoundDrawablesVector

internal class ISPerfMetricsVHRowBtn(
        view: View,
        val eventReceiver: ISEventReceiver<ISPerfMetricsRoutingEvent>
) : RecyclerView.ViewHolder(view) {
    /**
     * This cast requires the view to already carry RecyclerView layout params, such as those set
     * by inflating it with the RecyclerView as parent.
     */
    private val layoutParams = view.layoutParams as RecyclerView.LayoutParams
    /**
     * The dimension is truncated to whole pixels.
     */
    private val margin = view.resources.getDimension(dimen.ds_space_8pt).toInt()

    val rowBtn: TextView = view.findViewById(R.id.is_list_rowBtn)

    init {
        layoutParams.setMargins(0, margin, 0, margin)
        rowBtn.setCompoundDrawablesVector(null, R.drawable.ic_keyboard_arrow_right_24dp)
    }

}
