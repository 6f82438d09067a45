/*
 * Wraps the mutable list of store cluster items that currently have an orbit.
 */
package com.instacart.shopper.store_busyness

data class OrbitsState(
    val currentStoresWithOrbit: ArrayList<StoreClusterItem>
)
