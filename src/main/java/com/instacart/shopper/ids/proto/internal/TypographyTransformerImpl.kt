/*
 * Maps a proto typography style onto either an Android View style resource id or a Compose text
 * style, chosen by a boolean flag. The whole table lives in one static method on the companion
 * object. Callers pass useStyleRes true to get a resource id, or false to get a TextStyleSpec or
 * ShopperOnlyLabelEmphasized value. Many styles have no View resource and yield null in resource
 * mode, while every listed style has a Compose value.
 */
package com.instacart.shopper.ids.proto.internal

import com.instacart.design.R
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized

import instacart.fulfillment.public_apis.shared.design.v1.IDSTypographyStyle

/**
 * Converts proto [IDSTypographyStyle] into View (style resource) or Compose (text style) objects.
 * Returns null when no View style resource exists for the given style.
 */
internal class TypographyTransformerImpl : BaseTransformer {

  companion object {

    /**
     * JvmStatic lets Java callers call style on the class itself. The Any? return mixes Int
     * resource ids with Compose style objects, so callers must cast according to the flag they
     * passed.
     */
    @JvmStatic
    fun style(style: IDSTypographyStyle, useStyleRes: Boolean): Any? {
      // Any enum value without a branch here falls to else and returns null in both modes.
      return when (style) {
        // The numbered proto styles map onto a smaller Compose set, so several share one value.
        // For example, SUBTITLE_2, SUBTITLE_3 and BODY_LARGE_1 all give BodyEmphasized, and
        // TITLE_1 gives Headline rather than Title.
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_TITLE_1 -> if (useStyleRes) R.style.ds_title_large else TextStyleSpec.Headline
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_TITLE_2 -> if (useStyleRes) R.style.ds_title_medium else TextStyleSpec.Title
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_SUBTITLE_1 -> if (useStyleRes) R.style.ds_subtitle_large else TextStyleSpec.Subtitle
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_SUBTITLE_2 -> if (useStyleRes) R.style.ds_subtitle_medium else TextStyleSpec.BodyEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_SUBTITLE_3 -> if (useStyleRes) R.style.ds_subtitle_small else TextStyleSpec.BodyEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_LARGE_1 -> if (useStyleRes) R.style.ds_body_large_1 else TextStyleSpec.BodyEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_LARGE_2 -> if (useStyleRes) R.style.ds_body_large_2 else TextStyleSpec.BodyRegular
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_MEDIUM_1 -> if (useStyleRes) R.style.ds_body_medium_1 else TextStyleSpec.BodyEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_MEDIUM_2 -> if (useStyleRes) R.style.ds_body_medium_2 else TextStyleSpec.BodyRegular
        // The _3 body variants become BodyStrikethrough in Compose, while their View resources are
        // distinct per size.
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_MEDIUM_3 -> if (useStyleRes) R.style.ds_body_medium_3 else TextStyleSpec.BodyStrikethrough
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_SMALL_1 -> if (useStyleRes) R.style.ds_body_small_1 else TextStyleSpec.BodyEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_SMALL_2 -> if (useStyleRes) R.style.ds_body_small_2 else TextStyleSpec.BodyRegular
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_SMALL_3 -> if (useStyleRes) R.style.ds_body_small_3 else TextStyleSpec.BodyStrikethrough
        // LABEL_MEDIUM and LABEL_SMALL share ShopperOnlyLabelEmphasized in Compose, so the size
        // difference exists only in resource mode.
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LABEL_MEDIUM -> if (useStyleRes) R.style.ds_label_medium else ShopperOnlyLabelEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LABEL_SMALL -> if (useStyleRes) R.style.ds_label_small else ShopperOnlyLabelEmphasized
        // From here through HEADLINE_SMALL_2, resource mode returns null, so View callers must
        // handle a missing style.
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LABEL_LARGE -> if (useStyleRes) null else TextStyleSpec.AccentEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE_LARGE_1 -> if (useStyleRes) null else TextStyleSpec.Headline
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE_LARGE_2 -> if (useStyleRes) null else TextStyleSpec.Headline
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE_MEDIUM_1 -> if (useStyleRes) null else TextStyleSpec.Title
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE_MEDIUM_2 -> if (useStyleRes) null else TextStyleSpec.Title
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE_SMALL_1 -> if (useStyleRes) null else TextStyleSpec.Title
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE_SMALL_2 -> if (useStyleRes) null else TextStyleSpec.Title
        // These unnumbered styles have both a View resource and a Compose value.
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HEADLINE -> if (useStyleRes) R.style.ds_headline else TextStyleSpec.Headline
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_TITLE -> if (useStyleRes) R.style.ds_title else TextStyleSpec.Title
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_SUBTITLE -> if (useStyleRes) R.style.ds_subtitle else TextStyleSpec.Subtitle
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_REGULAR -> if (useStyleRes) R.style.ds_body_regular else TextStyleSpec.BodyRegular
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_EMPHASIZED -> if (useStyleRes) R.style.ds_body_emphasized else TextStyleSpec.BodyEmphasized
        // Every branch from here to the end gives null in resource mode, so these styles are
        // usable only through Compose.
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LINK_LARGE -> if (useStyleRes) null else TextStyleSpec.BodyLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LINK_MEDIUM -> if (useStyleRes) null else TextStyleSpec.BodyLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LINK_SMALL -> if (useStyleRes) null else TextStyleSpec.BodyLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_LINK -> if (useStyleRes) null else TextStyleSpec.BodyLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_STRIKETHROUGH -> if (useStyleRes) null else TextStyleSpec.BodyStrikethrough
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_ACCENT_REGULAR -> if (useStyleRes) null else TextStyleSpec.AccentRegular
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_ACCENT_EMPHASIZED -> if (useStyleRes) null else TextStyleSpec.AccentEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_ACCENT_LINK -> if (useStyleRes) null else TextStyleSpec.AccentLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_BODY_LEGAL_LINK -> if (useStyleRes) null else TextStyleSpec.BodyLegalLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_ACCENT_LEGAL_LINK -> if (useStyleRes) null else TextStyleSpec.AccentLegalLink
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_LABEL_EMPHASIZED -> if (useStyleRes) null else ShopperOnlyLabelEmphasized
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_HERO -> if (useStyleRes) null else TextStyleSpec.Hero
        IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_DISPLAY -> if (useStyleRes) null else TextStyleSpec.Display
        else -> null
      }
    }
  }
}
