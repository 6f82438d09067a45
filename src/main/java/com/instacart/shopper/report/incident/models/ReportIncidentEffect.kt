/*
 * One-off effects for the incident report screen: closing the screen or showing a toast message.
 */
package com.instacart.shopper.report.incident.models

import com.instacart.shopper.mvi.MviEffect

sealed class ReportIncidentEffect : MviEffect() {
    class CloseScreenEffect : ReportIncidentEffect()

    data class ShowToastEffect(val message: String) : ReportIncidentEffect()
}
