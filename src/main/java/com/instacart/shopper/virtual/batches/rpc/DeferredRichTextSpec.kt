package com.instacart.shopper.virtual.batches.rpc

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.textSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

/**
 * Maps an item count to display text: singular for 1, plural otherwise. Each occurrence of
 * template is replaced with the count, so a plural text "{n} items" with template "{n}" and count
 * 3 gives "3 items".
 */
data class DeferredRichTextSpec(
    val singular: IDSText,
    val plural: IDSText,
    val idsTransformer: IdsTransformerImpl,
    val template: String,
    val type: String
) : (Int) -> RichTextSpec {
    override fun invoke(count: Int): RichTextSpec {
        // A zero count is logged as an error and renders as empty text.
        if (count == 0) {
            val empty: ValueText = "".toTextSpec()
            // Log through the code owner's logger when one is registered, else the default one
            val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Section $type text rendered empty for template $template")
            return empty
        }

        // Negative counts also take the plural text.
        val pickedText = if (count == 1) singular else plural
        val countText = count.toString()
        val replacedText = pickedText.copy(
            text = pickedText.text.replace(template, countText)
        )

        return idsTransformer.textSpec(replacedText)
    }
}
