/*
 * Wraps a design-system row spec so it can be listed as an Item.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class Row(
    val spec: DsRowSpec
) : Item
