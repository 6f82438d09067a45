/*
 * Sets up the zone-controls row of the pickup-hours list. It checks that the required child views
 * exist, then sets their visibility from the adapter's `zonesMapEnabled` flag. It wires two click
 * handlers: one opens the zone map with the adapter's current zones, and the other opens the zone
 * editing screen. All of this runs once in `init`, so the visibility reflects the flag only as it
 * stood when the holder was created.
 */
package com.instacart.telvaren.v2.schedule.hours.adapter

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.schedule.ISPickupHoursAdapter
import com.instacart.telvaren.v2.schedule.ISZoneMapActivity
import com.instacart.telvaren.v2.widget.ISForegroundLinearLayout
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.core.utils.android.ext.startActivityForResult
import com.instacart.shopper.profile.updateZones.ISUpdateZonesActivity

internal class ISZonesControlsViewHolder(
        view: View,
        val isPickupHoursAdapter: ISPickupHoursAdapter
) : RecyclerView.ViewHolder(view) {
    init {
        val currentZones: ConstraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.list_shift_zone_controls_current_zones)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_shift_zone_controls_current_zones))
        // The text views are looked up only so that a layout without them fails here. Their
        // results are not kept.
        ViewBindings.findChildViewById<DesignTextView>(view, R.id.list_shift_zone_controls_current_zones_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_shift_zone_controls_current_zones_text))
        val divider: View =
                ViewBindings.findChildViewById<View>(view, R.id.list_shift_zone_controls_divider)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_shift_zone_controls_divider))
        val editZones: ConstraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.list_shift_zone_controls_edit_zones)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_shift_zone_controls_edit_zones))
        ViewBindings.findChildViewById<DesignTextView>(view, R.id.list_shift_zone_controls_edit_zones_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_shift_zone_controls_edit_zones_text))
        // the item layout's root must be an ISForegroundLinearLayout
        view as ISForegroundLinearLayout

        // The current-zones entry and its divider follow the same flag, so they appear or
        // disappear together.
        currentZones.visibility = if (isPickupHoursAdapter.zonesMapEnabled) View.VISIBLE else View.GONE

        currentZones.setOnClickListener {
            // When the adapter has no day availabilities, or those have no zones, the click does
            // nothing.
            isPickupHoursAdapter.shiftDayAvailabilities?.zones?.let {
                val activity = isPickupHoursAdapter.activity
                val intent = Intent(activity, ISZoneMapActivity::class.java)
                // The zones are put into a new ArrayList before being added as the extra.
                intent.putExtra("zones", ArrayList(it))
                // The cast chooses the String overload of putExtra, so the "title" key is present
                // with a null value.
                intent.putExtra("title", null as String?)
                activity.startActivityForResult(intent, -1, Direction.NONE)
            }
        }

        divider.visibility = if (isPickupHoursAdapter.zonesMapEnabled) View.VISIBLE else View.GONE
        // The edit entry is shown whatever the map flag is.
        editZones.visibility = View.VISIBLE

        editZones.setOnClickListener {
            isPickupHoursAdapter.activity.startActivity(
                    Intent(isPickupHoursAdapter.activity, ISUpdateZonesActivity::class.java),
                    Direction.RIGHT_IN
            )
        }
    }
}
