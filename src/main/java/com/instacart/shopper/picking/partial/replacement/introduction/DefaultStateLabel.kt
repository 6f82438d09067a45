/*
 * Sets a string label builder's text to the fixed count string "2 of 5 ct found".
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

internal object DefaultStateLabel : (StringLabelBuilder) -> Unit {
    override fun invoke(builder: StringLabelBuilder) {
        builder.text = "2 of 5 ct found"
    }
}
