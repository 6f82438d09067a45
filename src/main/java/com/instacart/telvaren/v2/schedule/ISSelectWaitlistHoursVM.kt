package com.instacart.telvaren.v2.schedule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.Date

class ISSelectWaitlistHoursVM(
    app: Application,
    val pickupHoursApi: PickupHoursApiImpl,
    val warehouseLocationId: Long,
    val zoneId: Long,
    val roleKey: String,
    val day: Date
) : AndroidViewModel(app) {

    /**
     * Starts in loading with no title, subtitle, items or error; the last flag stays false until a
     * save result arrives.
     */
    var state: ISWaitlistHoursViewState = ISWaitlistHoursViewState(true, null, null, null, null, false)
}
