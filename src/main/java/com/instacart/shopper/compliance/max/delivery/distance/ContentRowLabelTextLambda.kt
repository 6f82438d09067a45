/*
 * Innermost step of the description row chain: fills a rich label with text converted from the IDS
 * text by the transformer's IDS transformer.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.proto.textSpec
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowLabelTextLambda(
    private val transformer: ComplianceMaxDeliveryDistanceTransformerImpl,
    private val text: IDSText
) : Function1<RichTextSpecLabelBuilder, Unit> {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = transformer.idsTransformer.textSpec(text)
    }
}
