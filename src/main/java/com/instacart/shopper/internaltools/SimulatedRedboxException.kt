package com.instacart.shopper.internaltools

import com.instacart.shopper.app.quality.Loggable

/**
 * getProperties attaches a fixed flag to every report built from this exception.
 */
internal class SimulatedRedboxException : RuntimeException(), Loggable {
    override fun getProperties(): Map<String, Any> {
        return mapOf("is_life_a_simulation" to true)
    }
}
