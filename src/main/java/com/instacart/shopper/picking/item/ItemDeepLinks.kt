/*
 * Builds deep-link intents for the item photo and incorrect-item screens; each one names only the
 * target activity and adds no extras, so callers supply any data the screen needs.
 */
package com.instacart.shopper.picking.item

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.item.forcemark.IncorrectItemActivity
import com.instacart.shopper.picking.item.photo.ItemPhotoActivity

object ItemDeepLinks {

  @JvmStatic
  @ShopperDeepLink
  fun photo(context: Context): Intent {
    return Intent(context, ItemPhotoActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun incorrectItem(context: Context): Intent {
    return Intent(context, IncorrectItemActivity::class.java)
  }

}
