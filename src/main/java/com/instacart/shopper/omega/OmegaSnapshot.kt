/*
 * Pairs a machine id with an OmegaTarget; as a data class, it compares by value.
 */
package com.instacart.shopper.omega

data class OmegaSnapshot(
    val machineId: String,
    val target: OmegaTarget
)
