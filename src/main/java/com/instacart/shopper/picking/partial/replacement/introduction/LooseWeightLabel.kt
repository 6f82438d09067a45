/*
 * Sets a string label builder's text to the fixed weight string "2.5 of 6 lb found".
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

internal object LooseWeightLabel : (StringLabelBuilder) -> Unit {
    override fun invoke(builder: StringLabelBuilder) {
        builder.text = "2.5 of 6 lb found"
    }
}
