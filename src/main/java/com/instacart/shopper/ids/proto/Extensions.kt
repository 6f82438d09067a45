/*
 * Converts design proto messages for text, icons, markers and buttons into UI specs, for both
 * Compose and view-based rendering. The IdsTransformer extensions cast their receiver to
 * IdsTransformerImpl, so the receiver must be that class. They hand color, typography and icon
 * lookups to it or to the internal transformers. Text goes through attributedText for Compose or
 * through text for views. Buttons map their proto type through toButtonType.
 */
package com.instacart.shopper.ids.proto

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.ValueText
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.GraphIcons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.icon.IconResource
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.text.StyleResource
import com.instacart.shopper.ids.compose.text.ViewBasedAttributedText
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.ids.proto.internal.TypographyTransformerImpl
import com.instacart.shopper.ids.shopper.icon.customize
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSMarker
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.shared.design.v1.ButtonType as ProtoButtonType

/**
 * Builds a Compose text spec with no click handler by passing null as the Click value.
 */
fun IdsTransformer.textSpec(noText: IDSText): AttributedTextSpec {
    return AttributedTextSpec(attributedText(this, noText, null))
}

/**
 * Maps each IDSText field onto the Compose AttributedText. Color and background go through
 * colorSpec and typography through styleSpec, and any of these may come back null.
 */
fun <Click> attributedText(transformer: IdsTransformer, text: IDSText, onClick: Click): AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, Click> {
    return AttributedText(
        text = text.text.toTextSpec(),
        color = (transformer as IdsTransformerImpl).colorSpec(text.color),
        style = transformer.styleSpec(text.typography_style),
        onClick = onClick,
        underline = text.underline,
        lineThrough = text.line_through,
        background = transformer.colorSpec(text.background),
        size = text.size
    )
}

/**
 * The same as attributedText(transformer, text, onClick), called on the transformer.
 */
@JvmName("attributedTextOf")
fun <Click> IdsTransformer.attributedText(text: IDSText, onClick: Click): AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, Click> =
    attributedText(this, text, onClick)

/**
 * View-based counterpart of attributedText. It uses Color and a style resource id in place of
 * Compose specs, and it never sets a click handler.
 */
fun IdsTransformer.text(text: IDSText): ViewBasedAttributedText {
    return ViewBasedAttributedText(
        AttributedText<Text, Color, StyleResource, AttributedText.OnClick>(
            text = ValueText(text.text),
            color = (this as IdsTransformerImpl).color(text.color),
            // View-based styles come back as style resource ids
            style = (TypographyTransformerImpl.style(text.typography_style, true) as? Int)?.let { StyleResource(it) },
            onClick = null,
            underline = text.underline,
            lineThrough = text.line_through,
            background = this.color(text.background),
            size = text.size
        )
    )
}

/**
 * Returns null when the proto icon has no known slot. Otherwise it tints the slot with the tint's
 * ColorSpec, set as activeColor for GraphIcons and through the plain customize overload for any
 * other slot.
 */
fun IdsTransformer.iconSlot(icon: IDSIcon): IconSlot? {
    val transformer = this as IdsTransformerImpl
    val slot = IconTransformerImpl.internalIconSlot(icon.icon) ?: return null
    val spec = transformer.colorSpec(icon.tint)
    return if (slot is GraphIcons) {
        slot.customize(activeColor = spec)
    } else {
        slot.customize(spec)
    }
}

/**
 * Looks up the resource through IdsTransformerImpl.iconResource and tints it with the view-based
 * Color. The result is null when no resource matches.
 */
fun IdsTransformer.iconResource(icon: IDSIcon): IconResource? {
    val transformer = this as IdsTransformerImpl
    return transformer.iconResource(icon.icon)?.customize(transformer.color(icon.tint))
}

/**
 * Keeps the list's order and size. Featured and emphasized specs get their own MarkerSpec, and
 * every other spec value falls back to Default.
 */
fun IdsTransformer.idsMarkers(markers: List<IDSMarker>): List<MarkerSpec> {
    return markers.map { marker ->
        when (marker.spec) {
            IDSMarker.Spec.SPEC_FEATURED -> MarkerSpec.Featured(
                text = marker.text.toTextSpec()
            )
            IDSMarker.Spec.SPEC_EMPHASIZED -> MarkerSpec.Emphasized(
                text = marker.text.toTextSpec()
            )
            else -> MarkerSpec.Default(
                text = marker.text.toTextSpec()
            )
        }
    }
}

/**
 * The deep link is read when the button is clicked, not when the spec is built. onClick receives
 * null if the action, its inner action or the deep link is absent.
 */
fun IDSButton.toButtonSpec(enabled: Boolean, onClick: (String?) -> Unit): ButtonSpec {
    return ButtonSpec(
        text = text.toTextSpec(),
        onClick = { onClick(action?.action?.deep_link) },
        enabled = enabled,
        type = type.toButtonType()
    )
}

/**
 * An unknown proto type renders as Secondary, the same as an explicit secondary button.
 */
fun ProtoButtonType.toButtonType(): ButtonType {
    return when (this) {
        ProtoButtonType.BUTTON_TYPE_PRIMARY -> ButtonType.Primary
        ProtoButtonType.BUTTON_TYPE_SECONDARY,
        ProtoButtonType.BUTTON_TYPE_UNKNOWN -> ButtonType.Secondary
    }
}
