/*
 * Wraps a routing URL as an event value whose equality and hash code depend on that URL alone, so
 * events built from equal strings compare equal and hash alike.
 */
package com.instacart.shopper.performance.legacy

class ISPerfMetricsRoutingEvent(val routingUrl: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ISPerfMetricsRoutingEvent) return false

        if (routingUrl != other.routingUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return routingUrl.hashCode()
    }

    override fun toString(): String {
        return "ISPerfMetricsRoutingEvent(routingUrl=$routingUrl)"
    }
}
