/*
 * Holds the dashboard header's view binding and turns an ISShift into a localized label. label
 * picks a category from the shift's state, maps it to a string resource, and adds an on-call
 * prefix when needed.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.IsDashboardHeaderViewBinding
import com.instacart.shopper.data.batch.shift.ISShift

class ISDashboardHeaderView @JvmOverloads constructor(
        context : Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {

    lateinit var binding: IsDashboardHeaderViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children exist only once inflation finishes, so the binding cannot be created in the
        // constructor.
        binding = IsDashboardHeaderViewBinding.bind(this)
    }

    fun label(shift: ISShift, context: Context): String {
        // Checks run in priority order: an upcoming shift wins over an auto-booted one, and only
        // then is shiftType read.
        val shiftLabel = if (shift.isUpcoming) {
            ISShift.ShiftLabel.off_shift
        } else if (shift.autoBootedAt != null) {
            ISShift.ShiftLabel.kicked
        } else {
            // Unknown shift types fall back to the normal label
            try {
                // valueOf needs an exact constant name, so "runner" matches while "Runner" falls
                // back to normal.
                ISShift.ShiftLabel.valueOf(shift.shiftType)
            } catch (e: Exception) {
                ISShift.ShiftLabel.normal
            }
        }

        val label = when (shiftLabel) {
            ISShift.ShiftLabel.runner -> context.getString(R.string.is_dashboard_shiftLabel_runner)
            ISShift.ShiftLabel.shift_lead -> context.getString(R.string.is_dashboard_shiftLabel_shiftLead)
            ISShift.ShiftLabel.walker -> context.getString(R.string.is_dashboard_shiftLabel_walker)
            ISShift.ShiftLabel.delivery_only -> context.getString(R.string.is_dashboard_shiftLabel_deliveryOnly)
            else -> context.getString(R.string.is_dashboard_shiftLabel_default)
        }

        // An on-call shift gets the on-call text, a space and then the lowercased label.
        return if (shift.isOnCall) {
            "${context.getString(R.string.is_on_call)} ${label.lowercase()}"
        } else {
            label
        }
    }
}
