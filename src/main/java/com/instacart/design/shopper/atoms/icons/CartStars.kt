/*
 * Lists the cart star badges, each tied to one drawable in the shared compose library resources.
 * Each badge can fill an IconSlot in Compose or be turned into an Android Drawable for View code.
 * Compose drawing goes through CartStar, while the deprecated Drawable path passes the same
 * resource id to a shared helper.
 */
package com.instacart.design.shopper.atoms.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.idsInternalDrawableResToDrawable
import com.instacart.design.icon.IconResource

@Suppress("DEPRECATION")
enum class CartStars(
  internal val resId: Int
) : IconSlot, IconResource {
  Gold(resId = R.drawable.cp_cart_star_gold),
  GoldWithBackground(resId = R.drawable.cp_cart_star_gold_bckgd),
  Platinum(resId = R.drawable.cp_cart_star_platinum),
  PlatinumWithBackground(resId = R.drawable.cp_cart_star_platinum_bckgd),
  Diamond(resId = R.drawable.cp_cart_star_diamond),
  DiamondWithBackground(resId = R.drawable.cp_cart_star_diamond_bckg);

  /**
   * Tint is ignored, so the badge keeps its own colors. matchParentSize makes the image take
   * whatever size the slot's box gives it.
   */
  @Composable
  override fun BoxScope.Content(tint: Color) {
    CartStar(this@CartStars, modifier = Modifier.matchParentSize())
  }

  @Suppress("DEPRECATION")
  @Deprecated("")
  override fun toDrawable(
    context: Context,
    sizeDp: Int?
  ): Drawable {
    // sizeDp is passed through as given, including null.
    return idsInternalDrawableResToDrawable(context, resId, sizeDp)
  }
}
