package com.instacart.telvaren.v2.schedule

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Single

class PickupHoursApiImpl constructor(
    val shiftEndpoint: ISShiftEndpoint,
    val driverProvider: DriverProvider,
    impl: ISFeatureApiImpl
) : PickupHoursApi {

    /**
     * Resolves the driver first, then writes "role_type" into the given map in place and emits
     * that same map.
     */
    fun addRoleParam(roleKey: String?, requestParams: HashMap<String, Any>): Single<HashMap<String, Any>> {
        return driverProvider.singleDriver()
            .map { roleProfile ->
                when {
                    // An explicit role key always wins, whatever the driver's wage setting.
                    roleKey != null -> requestParams.apply { this["role_type"] = roleKey }
                    else -> {
                        // Without a role key, drivers on variable wages fall back to the full service role
                        TimberLogger.w(IllegalArgumentException("roleKey is null -- looking for fallback"))
                        if (roleProfile.isApplicableForVariableWages) {
                            requestParams.apply { this["role_type"] = "full_service" }
                        } else {
                            // Drivers not on variable wages get the map back without "role_type";
                            // only an error is logged.
                            TimberLogger.e(IllegalArgumentException("roleKey is null -- no suitable fallback found"))
                            requestParams
                        }
                    }
                }
            }
    }
}
