/*
 * Outermost step of the description row chain, which the transformer passes to ContentRowSpec; it
 * configures only the leading slot, with no trailing content.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowSpecLambda(
    private val transformer: ComplianceMaxDeliveryDistanceTransformerImpl,
    private val text: IDSText
) : Function1<ContentRowSpecBuilder, Unit> {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(ContentRowLeadingLambda(transformer, text))
    }
}
