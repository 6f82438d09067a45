/*
 * Builds analytics events for the digital scales education screen, each tagged with the injected
 * batch id.
 */
package com.instacart.shopper.picking.digital.scales

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import javax.inject.Named

class DigitalScalesEducationAnalyticsImpl(
    @param:Named("batch_id")
    private val batchId: Long,
    val analytics: AnalyticsApi
) {
    /**
     * Each call returns a new event with the same event name, the action's snake_case name, and
     * batch_id as its only property.
     */
    fun event(action: Action) = AnalyticsEvent(
        event = "instore_digital_scales_education",
        action = action.actionName,
        properties = mapOf("batch_id" to batchId)
    )

    enum class Action(val actionName: String) {
        VIEW_DIGITAL_SCALES_EDUCATION("view_digital_scales_education"),
        ENTER_WEIGHT_MANUALLY("enter_weight_manually")
    }
}
