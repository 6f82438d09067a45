/*
 * A list row that renders as a divider described by its spec.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.molecules.specs.DividerSpec

data class Divider(
    val spec: DividerSpec
) : Item
