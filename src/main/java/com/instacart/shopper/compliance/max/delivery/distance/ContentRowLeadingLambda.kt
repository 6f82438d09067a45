/*
 * Middle step of the description row chain: sets the row's leading label to a rich label whose
 * text the label lambda fills in.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowLeadingLambda(
    private val transformer: ComplianceMaxDeliveryDistanceTransformerImpl,
    private val text: IDSText
) : Function1<ContentRowLeadingBuilder, Unit> {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.label = builder.richLabel(ContentRowLabelTextLambda(transformer, text))
    }
}
