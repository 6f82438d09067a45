/*
 * Last step of the content row chain: converts the captured IDSText into the label's text spec
 * through impl's idsTransformer.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.proto.textSpec
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class RichTextLabelLambda(private val impl: ComplianceTunnelsAndBridgesTransformerImpl, private val text: IDSText) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        // textSpec is an imported extension called on the transformer.
        builder.text = impl.idsTransformer.textSpec(text)
    }
}
