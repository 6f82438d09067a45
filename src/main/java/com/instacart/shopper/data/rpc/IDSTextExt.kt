package com.instacart.shopper.data.rpc

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.orderitem.IDSTextEntity
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

/**
 * The text with its color and typography style, kept as the design system's enum values.
 */
fun IDSText.toMobileType(): IDSTextEntity = IDSTextEntity(
    text = text,
    color = color,
    typographyStyle = typography_style,
)

/**
 * The stored text as one styled segment; an unknown or missing color or style leaves that
 * attribute unset.
 */
fun IDSTextEntity.toAttributedTextSpec(transformer: IdsTransformerImpl): AttributedTextSpec =
    AttributedTextSpec(
        AttributedText(
            text = text.toTextSpec(),
            color = color?.let { transformer.colorSpec(it) },
            style = typographyStyle?.let { transformer.styleSpec(it) },
        )
    )
