/*
 * Safety alert state holding the user's location, which may be null, and the incidents.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.location.Location

data class ActiveIncidents(
    val userLocation: Location?,
    val incidents: ArrayList<ActiveIncident>
) : SafetyAlertState
