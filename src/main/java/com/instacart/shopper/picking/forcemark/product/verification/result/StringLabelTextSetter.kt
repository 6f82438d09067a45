/*
 * Last step of the row-building chain: it sets the string label's text to the value passed to the
 * constructor.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

internal class StringLabelTextSetter(private val text: String) : (StringLabelBuilder) -> Unit {
    override fun invoke(builder: StringLabelBuilder) {
        builder.text = text
    }
}
