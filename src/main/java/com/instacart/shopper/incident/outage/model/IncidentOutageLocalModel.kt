/*
 * Pairs a fetched outage response with its display state, which is either renderable (tracked by
 * default) or dismissed at a recorded time.
 */
package com.instacart.shopper.incident.outage.model

data class IncidentOutageLocalModel(val value: IncidentOutageNetworkResponse, val state: State) {
    sealed class State {
        data class Renderable(val isTrackable: Boolean = true) : State()
        data class Dismissed(val lastDismissed: Long) : State()
    }
}
