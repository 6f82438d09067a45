/*
 * Names the design system colors as enum entries, each backed by a color resource or a theme
 * attribute. The value method picks the lookup from the entry's ColorDef kind: Attr entries
 * resolve through the view's theme, and Res entries read the resource through ContextCompat with
 * the view's context. Because the enum implements Color, any entry can be passed wherever a Color
 * is expected.
 */
package com.instacart.design.atoms

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor.ColorDef.Attr
import com.instacart.design.atoms.SemanticColor.ColorDef.Res
import com.instacart.design.view.getThemedColor

enum class SemanticColor(val color: ColorDef) : Color {
  BACKGROUND(Res(R.color.ds_background)),

  BRAND_HIGHLIGHT_DARK(Res(R.color.ds_brand_highlight_dark)),
  BRAND_HIGHLIGHT_LIGHT(Res(R.color.ds_brand_highlight_light)),
  BRAND_HIGHLIGHT_REGULAR(Res(R.color.ds_brand_highlight_regular)),

  BRAND_LOYALTY_DARK(Res(R.color.ds_brand_loyalty_dark)),
  BRAND_LOYALTY_LIGHT(Res(R.color.ds_brand_loyalty_light)),
  BRAND_LOYALTY_REGULAR(Res(R.color.ds_brand_loyalty_regular)),

  BRAND_PLUS_EXTRA_LIGHT(Res(R.color.ds_brand_plus_extra_light)),
  BRAND_PLUS_LIGHT(Res(R.color.ds_brand_plus_light)),
  BRAND_PLUS_REGULAR(Res(R.color.ds_brand_plus_regular)),
  BRAND_PLUS_DARK(Res(R.color.ds_brand_plus_dark)),
  BRAND_PLUS_EXTRA_DARK(Res(R.color.ds_brand_plus_extra_dark)),

  /**
   * Only the three BRAND_PRIMARY entries use theme attributes, so only they follow the view's
   * theme; every other entry points at a fixed color resource.
   */
  BRAND_PRIMARY_DARK(Attr(R.attr.ds_brand_primary_dark)),
  BRAND_PRIMARY_EXTRA_DARK(Attr(R.attr.ds_brand_primary_extra_dark)),
  BRAND_PRIMARY_REGULAR(Attr(R.attr.ds_brand_primary_regular)),

  BRAND_PROMOTIONAL_DARK(Res(R.color.ds_brand_promotional_dark)),
  BRAND_PROMOTIONAL_LIGHT(Res(R.color.ds_brand_promotional_light)),
  BRAND_PROMOTIONAL_REGULAR(Res(R.color.ds_brand_promotional_regular)),

  BRAND_SECONDARY_DARK(Res(R.color.ds_brand_secondary_dark)),
  BRAND_SECONDARY_LIGHT(Res(R.color.ds_brand_secondary_light)),
  BRAND_SECONDARY_REGULAR(Res(R.color.ds_brand_secondary_regular)),

  BUTTON_DETRIMENT_BACKGROUND(Res(R.color.ds_button_detriment_background)),
  BUTTON_DETRIMENT_LOCKUP(Res(R.color.ds_button_detriment_lockup)),
  BUTTON_DISABLED_BACKGROUND(Res(R.color.ds_button_disabled_background)),
  BUTTON_SECONDARY_BACKGROUND(Res(R.color.ds_button_secondary_background)),
  BUTTON_SECONDARY_LOCKUP(Res(R.color.ds_button_secondary_lockup)),

  CARD_BACKGROUND(Res(R.color.ds_card_background)),
  CONTENT_AQUA(Res(R.color.ds_content_aqua)),
  CONTENT_BERRY(Res(R.color.ds_content_berry)),
  CONTENT_DISABLED(Res(R.color.ds_content_disabled)),
  CONTENT_PRIMARY(Res(R.color.ds_content_primary)),
  CONTENT_SECONDARY(Res(R.color.ds_content_secondary)),
  CONTENT_TOMATO(Res(R.color.ds_content_tomato)),
  CONTENT_WHITE(Res(R.color.ds_content_white)),

  SYSTEM_SUCCESS_DARK(Res(R.color.ds_system_success_dark)),
  SYSTEM_SUCCESS_LIGHT(Res(R.color.ds_system_success_light)),
  SYSTEM_SUCCESS_REGULAR(Res(R.color.ds_system_success_regular)),
  SYSTEM_DETRIMENTAL_EXTRA_DARK(Res(R.color.ds_system_detrimental_extra_dark)),
  SYSTEM_DETRIMENTAL_DARK(Res(R.color.ds_system_detrimental_dark)),
  
  SYSTEM_DETRIMENTAL_LIGHT(Res(R.color.ds_system_detrimental_light)),
  SYSTEM_DETRIMENTAL_REGULAR(Res(R.color.ds_system_detrimental_regular)),

  TERTIARY_REGULAR(Res(R.color.ds_tertiary_regular)),
  TERTIARY_LIGHT(Res(R.color.ds_tertiary_light)),
  /**
   * Shares its resource with SYSTEM_GRAYSCALE_10, so both entries always resolve to the same
   * color.
   */
  TILE_BACKGROUND(Res(R.color.ds_system_grayscale_10)),
  TRANSPARENT(Res(R.color.ds_transparent)),

  SWITCH_BACKGROUND_BASE(Res(R.color.ds_switch_background_base)),
  SWITCH_BACKGROUND_DISABLED(Res(R.color.ds_switch_background_disabled)),
  SWITCH_THUMB_BASE(Res(R.color.ds_switch_thumb_base)),
  SWITCH_THUMB_DISABLED(Res(R.color.ds_switch_thumb_disabled)),

  SYSTEM_GRAYSCALE_00(Res(R.color.ds_system_grayscale_00)),
  SYSTEM_GRAYSCALE_10(Res(R.color.ds_system_grayscale_10)),
  SYSTEM_GRAYSCALE_20(Res(R.color.ds_system_grayscale_20)),
  SYSTEM_GRAYSCALE_30(Res(R.color.ds_system_grayscale_30)),
  SYSTEM_GRAYSCALE_60(Res(R.color.ds_system_grayscale_60)),

  SYSTEM_GRAYSCALE_80(Res(R.color.ds_system_grayscale_80)),
  /**
   * The semicolon closes the entry list so the nested type, companion and override can follow.
   */
  ;

  /**
   * Being sealed lets the when in value() cover exactly Attr and Res with no else branch; adding a
   * kind means adding a branch there.
   */
  sealed interface ColorDef {
    data class Attr(@AttrRes val colorAttribute: Int) : ColorDef
    data class Res(@ColorRes val colorResource: Int) : ColorDef
  }

  /**
   * The regex matches an uppercase letter or a run of digits only when a letter precedes it. In
   * "contentPrimary" it matches "P", and in "grayscale10" it matches "10".
   */
  companion object {
    // camelCase
    internal val camelRegex = "(?<=[a-zA-Z])([A-Z]|\\d+)".toRegex()
  }

  override fun value(view: View): Int {
    // Binding a local copy of the property lets the smart casts to Attr and Res apply inside the
    // branches.
    return when (val color = color) {
      is Attr -> view.getThemedColor(color.colorAttribute)
      is Res -> ContextCompat.getColor(view.context, color.colorResource)
    }
  }
}
