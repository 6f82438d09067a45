/*
 * Holds tooltip text, with description and both colors optional.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.design.atoms.Color

data class Tooltip(
    val title: String,
    val description: String?,
    val textColor: Color?,
    val backgroundColor: Color?
)
