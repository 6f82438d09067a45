package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.location.Location
import java.util.Date

/**
 * Data models that help in driving safety alert user UI/state representation
 */
sealed interface UserIncidentData {

    /**
     * No active incident for the user, optionally with a title
     */
    data class NoIncident(val title: String?) : UserIncidentData

    /**
     * User has an active incident
     */
    data class Active(
        val serverData: SafetyAlertData,
        val currentLocation: Location?,
        val currentTime: Date,
    ) : UserIncidentData
}
