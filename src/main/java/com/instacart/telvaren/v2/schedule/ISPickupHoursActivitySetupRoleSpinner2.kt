/*
 * Listens to the role spinner. A newly chosen role is stored on the activity, the warehouse is
 * aligned with the first shift option of that role (kept if none matches), and shift availability
 * is fetched again.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View
import android.widget.AdapterView
import com.instacart.shopper.data.driver.ISRole

internal class ISPickupHoursActivitySetupRoleSpinner2(
    private val roles: List<ISRole>,
    private val activity: ISPickupHoursActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position must index the roles list in adapter order; out of range, it throws
        // IndexOutOfBoundsException.
        val roleKey = roles[position].key
        if (activity.selectedRoleKey == roleKey)  {
            return
        }

        activity.apply {
            selectedRoleKey = roleKey

            // Take the warehouse of the first shift option with the selected role
            val shiftOption = shiftDay?.shiftOptions?.find { it.roleType == selectedRoleKey }
            if (shiftOption != null) {
                activity.selectedWarehouseLocationId = shiftOption.warehouseLocationId
            }

            sendFetchShiftAvailabilityRequest()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No-op
    }
}
