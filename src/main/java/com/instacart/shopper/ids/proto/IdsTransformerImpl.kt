/*
 * Turns design proto enums into Android view and Compose values. Color and typography pass a flag
 * to a shared internal transformer and safe-cast the result. A result of the wrong type becomes
 * null rather than throwing. Color and identifier lookups return null for unknown inputs, which
 * callers in Extensions pass on.
 */
package com.instacart.shopper.ids.proto

import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.icon.IconResource
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.ids.proto.internal.ColorTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.ids.proto.internal.MarkerTransformer
import com.instacart.shopper.ids.proto.internal.TypographyTransformerImpl
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.shared.design.v1.IDSTypographyStyle

class IdsTransformerImpl : IdsTransformer {
    val iconTransformer = IconTransformerImpl()

    val markerTransformer = MarkerTransformer()

    /**
     * The true flag pairs with the cast to the view-based Color. colorSpec passes false and casts
     * to ColorSpec for Compose.
     */
    override fun color(color: IDSColor): Color? {
        return ColorTransformerImpl.color(color, true) as? Color
    }

    fun colorSpec(color: IDSColor): ColorSpec? {
        return ColorTransformerImpl.color(color, false) as? ColorSpec
    }

    /**
     * Calls the same static internalIconSlot that iconSlot uses. It keeps the result only when
     * that result is an IconResource, so Compose-only slots become null here.
     */
    override fun iconResource(icon: IDSIcons): IconResource? {
        return IconTransformerImpl.internalIconSlot(icon) as? IconResource
    }

    /**
     * Passes false and casts to TextStyleSpec. The view-based path in text() passes true and
     * expects an Int style resource.
     */
    fun styleSpec(style: IDSTypographyStyle): TextStyleSpec? {
        return TypographyTransformerImpl.style(style, false) as? TextStyleSpec
    }

    /**
     * Maps each lettered identifier to the icon with the same letter, and the unknown value to
     * null. As in IDS_IDENTIFIER_LABELS, there is no I.
     */
    fun identifier(identifier: IDSIdentifier): IdentifierIcons? {
        return when (identifier) {
            IDSIdentifier.IDS_IDENTIFIER_A -> IdentifierIcons.A
            IDSIdentifier.IDS_IDENTIFIER_B -> IdentifierIcons.B
            IDSIdentifier.IDS_IDENTIFIER_C -> IdentifierIcons.C
            IDSIdentifier.IDS_IDENTIFIER_D -> IdentifierIcons.D
            IDSIdentifier.IDS_IDENTIFIER_E -> IdentifierIcons.E
            IDSIdentifier.IDS_IDENTIFIER_F -> IdentifierIcons.F
            IDSIdentifier.IDS_IDENTIFIER_G -> IdentifierIcons.G
            IDSIdentifier.IDS_IDENTIFIER_H -> IdentifierIcons.H
            IDSIdentifier.IDS_IDENTIFIER_J -> IdentifierIcons.J
            IDSIdentifier.IDS_IDENTIFIER_K -> IdentifierIcons.K
            IDSIdentifier.IDS_IDENTIFIER_UNKNOWN -> null
        }
    }
}
