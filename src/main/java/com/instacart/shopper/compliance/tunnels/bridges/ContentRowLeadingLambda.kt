/*
 * Second step of the content row chain: fills the leading slot with a rich-text label built from
 * the captured text.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowLeadingLambda(private val impl: ComplianceTunnelsAndBridgesTransformerImpl, private val text: IDSText) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        // richLabel runs RichTextLabelLambda, which converts the text through impl's
        // idsTransformer.
        builder.label = builder.richLabel(RichTextLabelLambda(impl, text))
    }

}
