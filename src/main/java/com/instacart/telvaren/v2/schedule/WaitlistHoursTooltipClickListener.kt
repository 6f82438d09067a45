/*
 * Click handler that shows a tooltip below the activity's isWaitlistHoursLockedInfo view, with
 * text from the is_schedule_waitlistHours_locked_info string filled with the availabilities'
 * waitlistUnlockTime.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View

import com.instacart.telvaren.R
import com.instacart.telvaren.v2.view.ISTooltipBuilder
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.ext.toStringFormat
import com.instacart.tooltip.Tooltip

import java.util.TimeZone

class WaitlistHoursTooltipClickListener(private val activity: ISPickupHoursActivity, private val availabilities: ISShiftDayAvailabilities) : View.OnClickListener {
    override fun onClick(v: View) {
        val builder = ISTooltipBuilder(activity).builder
        builder.text = activity.getString(
            R.string.is_schedule_waitlistHours_locked_info,
            availabilities.waitlistUnlockTime?.toStringFormat("EEE, MMM d, h:mm a", TimeZone.getTimeZone("UTC"))
        )
        builder.view = activity.binding.isWaitlistHoursLockedInfo
        builder.gravity = Tooltip.Gravity.BOTTOM
        Tooltip.TooltipViewImpl(activity, builder).show()
    }
}
