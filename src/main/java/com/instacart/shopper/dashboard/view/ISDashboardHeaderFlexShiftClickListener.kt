/*
 * Turns a tap on the flex-shift info icon into a description built from the header's shift label
 * and passes it to the listener.
 */
package com.instacart.shopper.dashboard.view

import android.view.View
import android.widget.ImageView
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.data.batch.shift.ISShift

class ISDashboardHeaderFlexShiftClickListener(
    private val listener: ISDashboardHeaderListener,
    private val anchor: ImageView,
    private val header: ISDashboardHeaderView,
    private val shift: ISShift
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The label is lowercased before it is placed into the formatted string resource.
        val info = anchor.resources.getString(R.string.is_dashboard_flexShift_dialogDescription, header.label(shift, anchor.context).lowercase())
        listener.onFlexShiftInfoClick(info)
    }
}
