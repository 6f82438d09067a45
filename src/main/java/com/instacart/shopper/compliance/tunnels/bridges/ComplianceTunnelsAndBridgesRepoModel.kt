/*
 * Pairs the fetched service model with the locally edited preference map.
 */
package com.instacart.shopper.compliance.tunnels.bridges

data class ComplianceTunnelsAndBridgesRepoModel(
    val serviceModel: ComplianceTunnelsAndBridgesServiceModel,
    val currentRoutePreferences: Map<String, Boolean>,
)
