/*
 * First step of the content row chain started by toContentRowSpec. It sets only the leading slot.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowSpecLambda(private val impl: ComplianceTunnelsAndBridgesTransformerImpl, private val text: IDSText) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        // impl and text are passed on unchanged so the label step can use them.
        builder.leading(ContentRowLeadingLambda(impl, text))
    }

}
