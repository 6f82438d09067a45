package com.instacart.shopper.empty_state_recommendations.impl

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec

/**
 * The icon's accessibility text comes from resId, and onClick is passed as the third positional
 * argument.
 */
fun navigateSpec(
  iconSlot: IconSlot,
  @StringRes resId: Int,
  onClick: () -> Unit,
): CircleIconSpec {
  return CircleIconSpec(iconMode = iconSlot, accessibilityText = ResourceText(resId), onClick)
}
