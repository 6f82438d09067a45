/*
 * Label step of the switch row chain. It converts the model's name with toTextSpec rather than
 * through idsTransformer.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

internal class RoutePreferenceLabelLambda(private val model: RoutePreferenceServiceModel) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = model.name.toTextSpec()
    }
}
