/*
 * Listens to the warehouse location spinner. A newly chosen warehouse is stored on the activity,
 * the role is aligned with that warehouse's first shift option (kept if none matches), and shift
 * availability is fetched again.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View
import android.widget.AdapterView
import com.instacart.shopper.data.batch.ISWarehouseLocation

internal class ISPickupHoursActivitySetupForWarehouseLocations2(
    private val activity: ISPickupHoursActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reads the spinner's selected item rather than using the position; a selection that is
        // not an ISWarehouseLocation throws.
        val warehouseLocation = activity.binding.isWarehouseLocationSpinner.selectedItem as ISWarehouseLocation
        // Reselecting the current warehouse returns before any state change or request.
        if (activity.selectedWarehouseLocationId == warehouseLocation.id) return

        activity.apply {
            selectedWarehouseLocationId = warehouseLocation.id

            // Take the role type of the first shift option at the selected warehouse
            val shiftOption = shiftDay?.shiftOptions?.find { it.warehouseLocationId == selectedWarehouseLocationId }
            if (shiftOption != null) {
                activity.selectedRoleKey = shiftOption.roleType
            }

            sendFetchShiftAvailabilityRequest()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No-op
    }
}
