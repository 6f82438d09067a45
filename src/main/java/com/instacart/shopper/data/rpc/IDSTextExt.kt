package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.IDSTextEntity
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

/**
 * The text with its color and typography style, kept as the design system's enum values.
 */
fun IDSText.toMobileType(): IDSTextEntity = IDSTextEntity(
    text = text,
    color = color,
    typographyStyle = typography_style,
)
