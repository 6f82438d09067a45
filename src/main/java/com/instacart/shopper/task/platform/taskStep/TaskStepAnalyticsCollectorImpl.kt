/*
 * Builds analytics events for one task-platform step. The page name comes from the workflow state
 * name, and the base properties hold the batch, business entity and partner task ids.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import javax.inject.Named

class TaskStepAnalyticsCollectorImpl(
    @Named("batch_id") batchId: Long,
    @Named("business_entity_id") businessEntityId: Long,
    @Named("partner_task_id") partnerTaskId: Long,
    @Named("workflow_state_name") workflowStateName: String,
    val analyticsApi: AnalyticsApi
) {
    /**
     * For example, a workflow state name of pick gives task_platform.pick.
     */
    val pageName = "task_platform.$workflowStateName"
    val pageProperties = mutableMapOf<EventProperty, Any>(
        EventProperty("batch_id") to batchId,
        EventProperty("business_entity_id") to businessEntityId,
        EventProperty("partner_task_id") to partnerTaskId,
    )

    fun taskStepEvent(
        event: String,
        propertyProvider: () -> Map<EventProperty, Any?> = { pageProperties }
    ): AnalyticsEvent {
        return AnalyticsEvent(
            event = pageName,
            action = event,
            properties = propertyProvider().mapKeys { (key, _) -> key.name }
        )
    }
}
