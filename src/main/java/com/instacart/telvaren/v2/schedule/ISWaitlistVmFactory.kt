/*
 * Builds ISSelectWaitlistHoursVM for a ViewModelProvider, handing it the application, pickup-hours
 * API, warehouse location id, zone id, role key and day held by this factory.
 */
package com.instacart.telvaren.v2.schedule

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Date

class ISWaitlistVmFactory(
    private val application: Application,
    private val pickupHoursApi: PickupHoursApiImpl,
    private val warehouseLocationId: Long,
    private val zoneId: Long,
    private val roleKey: String,
    private val day: Date
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of ISSelectWaitlistHoursVM, so
        // the unchecked cast to T holds in every accepted case.
        return if (modelClass.isAssignableFrom(ISSelectWaitlistHoursVM::class.java)) {
            ISSelectWaitlistHoursVM(
                application,
                pickupHoursApi,
                warehouseLocationId,
                zoneId,
                roleKey,
                day
            ) as T
        } else {
            // Any other requested class fails here rather than getting an unrelated model.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
