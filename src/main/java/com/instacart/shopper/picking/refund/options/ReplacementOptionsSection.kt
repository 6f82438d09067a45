/*
 * Wraps the action row shown as the replacement-options section header.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.rows.specs.ActionRowSpec

data class ReplacementOptionsSection(
    val sectionHeader: ActionRowSpec,
)
