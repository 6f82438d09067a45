/*
 * Turns one switch change into a RoutePreferenceChanged event that holds the full preference map.
 */
package com.instacart.shopper.compliance.tunnels.bridges

internal class TransformToggleLambda(private val events: (ComplianceTunnelsAndBridgesEvent) -> Unit, private val repoModel: ComplianceTunnelsAndBridgesRepoModel) : (String, Boolean) -> Unit {
    override fun invoke(id: String, check: Boolean) {
        // The copy leaves the repo model's map untouched and keeps its order. For example,
        // {a=true, b=false} with (b, true) becomes {a=true, b=true}.
        events(ComplianceTunnelsAndBridgesEvent.RoutePreferenceChanged(LinkedHashMap(repoModel.currentRoutePreferences).apply { put(id, check) }, false))
    }
}
