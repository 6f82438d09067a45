/*
 * Holds what the safety alert screen renders: loading flag, title, map components, sections and an
 * optional action.
 */
package com.instacart.shopper.safety.alert

data class SafetyAlertViewState(
    val isLoading: Boolean,
    val title: String,
    val mapComponents: List<MapComponent>,
    val sections: List<AlertSection>,
    val actionText: String?,
    val incidentTrackingId: String?
)
