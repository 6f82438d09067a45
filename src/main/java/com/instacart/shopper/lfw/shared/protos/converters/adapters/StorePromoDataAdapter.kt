/*
 * Converts a store point's promotion proto into StorePromoData. Unlike the parking adapter, it
 * always returns an object; each piece of the proto becomes its own nullable or defaulted field.
 * Text is styled in both view and Compose forms, and icons are tinted with the promotional color.
 * Each label becomes a StoreLabel that pairs Compose and view-system text and colors through
 * delegating compat wrappers.
 */
package com.instacart.shopper.lfw.shared.protos.converters.adapters

import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandPromotionalDark
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.text
import com.instacart.shopper.ids.shopper.compat.DelegatingCompatColor
import com.instacart.shopper.ids.shopper.compat.DelegatingCompatText
import com.instacart.shopper.lfw.shared.protos.converters.adapters.shared.toStyledText
import com.instacart.shopper.lfw.shared.protos.converters.models.StoreLabel
import com.instacart.shopper.lfw.shared.protos.converters.models.StorePromoData
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag
import com.instacart.shopper.profile.toTintedIcon
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint

/**
 * Tag icons are tinted with this color instead of the promotional one.
 */
private val defaultTagIconColor = SemanticColor.SYSTEM_GRAYSCALE_00
/**
 * Tints the promo icon and text, and is the fallback tag background when impl.color returns null.
 */
private val defaultColor = SemanticColor.BRAND_PROMOTIONAL_DARK
/**
 * This default is shared by both the promo icon and the tag icon.
 */
private val defaultIcon = Icons.Speed
private val defaultStyleRes = R.style.ds_body_small_1

/**
 * A tag is kept only when it has an icon; otherwise promoTag is null. A label with no text gets
 * empty text in both forms, and one with no resolvable background falls back to the Background
 * colors. Labels are collected into a new ArrayList in proto order.
 */
fun toPromoData(data: StorePoint.PromotionData, impl: IdsTransformerImpl): StorePromoData =
    StorePromoData(
        promoText = data.text?.let { text ->
            toStyledText(text, impl, defaultColor, defaultStyleRes)
        },
        promoTextCompose = data.text?.let { text ->
            toStyledText(text, impl, ColorSpec.brandPromotionalDark, TextStyleSpec.BodyEmphasized)
        },
        promoIcon = data.icon?.let { icon ->
            icon.toTintedIcon(impl, defaultColor, defaultIcon)
        },
        promoTag = data.tag?.let { tag ->
            tag.icon?.let { tagIcon ->
                tagIcon.toTintedIcon(impl, defaultTagIconColor, defaultIcon)
            }?.let { icon ->
                IconTag.TintedWithBackground(
                    icon = icon,
                    backgroundColor = impl.color(tag.background_color) ?: defaultColor
                )
            }
        },
        promoLabels = data.labels.mapTo(ArrayList()) { label ->
            StoreLabel(
                text = DelegatingCompatText(
                    label.text?.let { AttributedTextSpec(impl.attributedText(it, null)) }.orEmpty(),
                    label.text?.let { impl.text(it) } ?: Text.EMPTY
                ),
                background = DelegatingCompatColor(
                    impl.colorSpec(label.background) ?: ColorSpec.Background,
                    impl.color(label.background) ?: SemanticColor.BACKGROUND
                )
            )
        }
    )
