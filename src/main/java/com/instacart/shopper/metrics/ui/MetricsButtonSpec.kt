/*
 * Pairs a button spec with an id as metrics content.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class MetricsButtonSpec(val id: Any, val button: ButtonSpec) : MetricsContentSpec() {
    /**
     * Each call creates a new Any(), so two specs built this way never compare equal, even for the
     * same button.
     */
    constructor(spec: ButtonSpec) : this(id = Any(), button = spec)
}
