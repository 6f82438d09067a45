/*
 * Sets the label text to the flow's partialReplacementInformation converted to a rich-text spec.
 * The conversion uses the transformer's ids transformer together with the given
 * PlaceholderResolver, so the resolver chosen by the caller decides how placeholders in that text
 * are filled.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow

class PartialReplacementInfoRowText(
    private val flow: PartialReplacementIntroductionFlow,
    private val impl: PartialReplacementIntroductionTransformerImpl,
    private val resolver: PlaceholderResolver,
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = flow.partialReplacementInformation.toRichTextSpec(impl.idsTransformer, resolver)
    }
}
