/*
 * Turns a validation result's warning message into styled rich text. When template text parts are
 * given, the color and boldness of the first part are applied to the whole message. Otherwise the
 * message is returned unchanged.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.data.text.CompositeTextPart
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.validations.ValidationResult
import com.telvaren.coreui.extensions.toColorSpec

class MultiScanValidationMessageResolver(
    val idsTransformer: IdsTransformerImpl
) {
    companion object {
        /**
         * apply string template styling to ValidationMessage
         */
        @JvmStatic
        fun ValidationResult.applyTemplateStyle(
            textParts: List<CompositeTextPart>?,
        ): RichTextSpec? {
            // If there is no warning, the result is null. A null or empty parts list returns the
            // warning as is, and any parts after the first are ignored.
            val message = warningMessage ?: return null
            val part = textParts?.firstOrNull() ?: return message

            return AttributedTextSpec(
                text = AttributedText(
                    text = message,
                    color = part.color?.toColorSpec(),
                    weight = when (part.isBold) {
                        true -> AttributedText.FontWeight.Bold
                        else -> null
                    }
                )
            )
        }
    }
}
