/*
 * Text and optional colors for a marker's initial tooltip.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.design.atoms.Color

data class InitialTooltip(
    val text: String,
    val textColor: Color?,
    val backgroundColor: Color?
)
