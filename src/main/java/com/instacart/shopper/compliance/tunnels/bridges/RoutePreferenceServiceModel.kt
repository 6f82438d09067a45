package com.instacart.shopper.compliance.tunnels.bridges

/**
 * One route preference switch: id is sent back when it is saved, name is its label, checked is
 * its state from the server.
 */
data class RoutePreferenceServiceModel(
    val id: String,
    val name: String,
    val checked: Boolean,
)
