/*
 * Supplies a collector's page properties plus an omega_event_name entry, so it can serve as a
 * property provider for taskStepEvent.
 */
package com.instacart.shopper.task.platform.taskStep

class OmegaEventNamePropertiesProvider(
    private val collector: TaskStepAnalyticsCollectorImpl,
    private val omegaEventName: String
) : () -> Map<EventProperty, Any> {

    override fun invoke(): Map<EventProperty, Any> {
        // This writes into the collector's shared map, so the key stays there for every later
        // event from that collector.
        collector.pageProperties.putAll(mapOf(EventProperty("omega_event_name") to omegaEventName))
        return collector.pageProperties
    }
}
