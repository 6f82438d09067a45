/*
 * Backs one row of the pickup-hours list, where the shopper claims or unclaims a shift by tapping
 * the row or its checkbox. A tap on the row flips the checkbox, and every change of the checkbox
 * then runs one listener. That listener writes the claim onto the bound item, posts an event to
 * the activity and may show a warning dialog about shift times that are off the half hour. The
 * holder gets its item through `_hourItem`. The only state it shares is the warning flag on the
 * presenter.
 */
package com.instacart.telvaren.v2.schedule.hours.adapter

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.schedule.ISAvailablePickupHoursItem
import com.instacart.telvaren.v2.schedule.ISPickupHoursActivity
import com.instacart.telvaren.v2.schedule.ISPickupHoursAdaptersPresenter
import com.instacart.telvaren.v2.schedule.ISPickupHoursBaseEvent
import com.instacart.telvaren.v2.schedule.ISPickupHoursItem
import com.instacart.telvaren.v2.widget.ISForegroundLinearLayout
import com.instacart.shopper.core.utils.android.R as CoreR
import java.util.Date

internal class ISHourViewHolder(
        view: View,
        val eventReceiver: ISPickupHoursActivity,
        val presenter: ISPickupHoursAdaptersPresenter
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val earningEstimate: DesignTextView =
            ViewBindings.findChildViewById<DesignTextView>(view, R.id.estimate_earning_tv)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.estimate_earning_tv))

    val hourCheckBox: CheckBox =
            ViewBindings.findChildViewById<CheckBox>(view, R.id.hour_cb)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hour_cb))

    val disabledDescription: DesignTextView =
            ViewBindings.findChildViewById<DesignTextView>(view, R.id.is_disabled_description_tv)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.is_disabled_description_tv))

    /**
     * This must be assigned before the checkbox is checked or unchecked in any way, including by
     * code. The listener reads it, and reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _hourItem: ISPickupHoursItem

    init {
        // The result is thrown away, so this only makes construction fail early when the layout
        // lacks this container.
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.is_end_container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.is_end_container))
        // the item layout's root must be an ISForegroundLinearLayout
        view as ISForegroundLinearLayout

        // A row tap goes through onClick. That makes a tap on the row and a tap on the box follow
        // the same listener path.
        view.setOnClickListener(this)
        hourCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val availableItem = _hourItem as? ISAvailablePickupHoursItem ?: return@setOnCheckedChangeListener
            // The claim is saved and the event posted before any warning, so the dialog only
            // informs and never undoes the toggle.
            availableItem.shiftAvailability.claimed = isChecked
            eventReceiver.postEvent(ISPickupHoursBaseEvent.ISHasChangedShiftHoursEvent)

            // warn about shifts that don't start or end on the half hour

            val shiftStart = Date(availableItem.shiftAvailability.startsAt.time / 1000 / 60)
            val shiftEnd = Date(availableItem.shiftAvailability.endsAt.time / 1000 / 60)

            if (!hourCheckBox.isChecked) {
                // On unclaim, an off-boundary start shows the warning only while the presenter
                // flag is still false. Otherwise an end on the boundary skips the warning, and any
                // other end falls through to show it.
                if (!presenter.shownHalfHourWarning && shiftStart.time % 30 != 0L) {
                    // user unclaimed a shift starting off the half hour, present warning
                } else if (shiftEnd.time % 30 == 0L) {
                    // shift ends on the half hour, don't show warning
                    return@setOnCheckedChangeListener
                }
            } else {
                // On claim, only the end time decides, and the presenter flag is not consulted.
                if (shiftEnd.time % 30 == 0L) {
                    return@setOnCheckedChangeListener
                }
            }

            // The flag lives on the shared presenter, so it covers every row that uses that
            // presenter.
            presenter.shownHalfHourWarning = true

            AlertDialog.Builder(itemView.context)
                    .setTitle(R.string.title_wait)
                    .setMessage(R.string.is_schedule_unclaimHalfHour)
                    .setPositiveButton(CoreR.string.ok, null)
                    .show()
        }
    }

    override fun onClick(v: View?) {
        hourCheckBox.isChecked = !hourCheckBox.isChecked
    }
}
