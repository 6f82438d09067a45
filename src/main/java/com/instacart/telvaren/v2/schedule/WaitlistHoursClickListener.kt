/*
 * Click handler that opens ISSelectWaitlistHoursActivity for the day shown by the pickup hours
 * activity. It passes as extras the day with its time stripped, the given warehouse location id,
 * the zone id held by this listener and the given role type.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Intent
import android.view.View

import com.instacart.shopper.ext.stripTime

class WaitlistHoursClickListener(private val activity: ISPickupHoursActivity, private val zoneId: Long) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            with(activity) {
                Intent(this, ISSelectWaitlistHoursActivity::class.java).apply {
                    // Extras read through shiftDayAvailabilities are null when it is null; zone_id
                    // is always a set Long.
                    putExtra(
                        "shift_day",
                        shiftDayAvailabilities?.day?.stripTime()
                    )
                    putExtra(
                        "warehouse_location_id",
                        shiftDayAvailabilities?.givenWarehouseLocationId
                    )
                    putExtra(
                        "zone_id",
                        zoneId
                    )
                    putExtra(
                        "role_key",
                        shiftDayAvailabilities?.givenRoleType
                    )

                }
            }
        )
    }
}
