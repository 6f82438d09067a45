/*
 * Exposes a deep-link entry that opens the replacement list. Its intent carries no id extras, so
 * the activity falls back to -1 for each id.
 */
package com.instacart.shopper.picking.replacement.list

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReplacementListDeeplink {
  @ShopperDeepLink
  @JvmStatic
  fun replacementList(context: Context) = Intent(context, ReplacementListActivity::class.java)
}
