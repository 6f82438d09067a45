package com.instacart.shopper.internaltools

import com.instacart.shopper.app.quality.Loggable

/**
 * properties attaches a fixed flag to every report built from this exception.
 */
internal class SimulatedRedboxException : RuntimeException(), Loggable {
    override val properties: Map<String, Any?>
        get() = mapOf("is_life_a_simulation" to true)
}
