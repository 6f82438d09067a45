/*
 * Fills a rich-text label builder with text converted from one IDSText, so the label can be set up
 * by passing this object wherever a builder lambda is expected.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.textSpec
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowLabel(
    private val idsTransformer: IdsTransformer,
    private val idsText: IDSText
) : (RichTextSpecLabelBuilder) -> Unit {
    /**
     * Overwrites any text already on the builder, and leaves the conversion to textSpec on the
     * given transformer.
     */
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = idsTransformer.textSpec(idsText)
    }
}
