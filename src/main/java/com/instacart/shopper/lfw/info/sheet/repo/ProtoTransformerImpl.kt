/*
 * Wraps the shared IDSText converter so that a missing text or a failed conversion throws instead
 * of returning null.
 */
package com.instacart.shopper.lfw.info.sheet.repo

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.shared.protos.converters.adapters.shared.toStyledText
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

class ProtoTransformerImpl(
    val transformer: IdsTransformerImpl,
) {
    /**
     * Both the null check and a null result from the shared converter throw. So a single missing
     * text anywhere in the response fails the whole help-content load.
     */
    @Throws(HelpContentParseError::class)
    fun toStyledText(
        text: IDSText?,
        color: DesignColor,
        style: DesignTextStyle,
    ): StyledText.ComposeStyledText {
        if (text == null) {
            throw HelpContentParseError()
        }
        // The given color and style are passed to the shared converter as its default color and
        // style specs.
        return toStyledText(
            text = text,
            impl = transformer,
            defaultColorSpec = color,
            defaultStyleSpec = style
        ) ?: throw HelpContentParseError()
    }
}
