/*
 * Builds the intent that opens FrenchCheckActivity from deep-link string extras.
 */
package com.instacart.shopper.french.check

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.instacart.shopper.navigation.ShopperDeepLink

import kotlin.text.toBooleanStrictOrNull

object FrenchCheckDeepLinks {

  @JvmStatic
  @ShopperDeepLink
  fun frenchCheck(context: Context, extras: Bundle): Intent {
    // Only the exact strings "true" or "false" parse; any other value, or no value, gives false.
    val forceOffline = extras.getString("force_offline")?.toBooleanStrictOrNull() ?: false
    // previously_declined "true" preselects NO (false); "false", a missing value or an unparseable
    // value leaves preselection null, so no extra is put.
    val preSelection: Boolean? = extras.getString("previously_declined")
      ?.toBooleanStrictOrNull()
      ?.let { previouslyDeclined ->
        if (previouslyDeclined) {
          false
        } else {
          null
        }
      }
    return Intent(context, FrenchCheckActivity::class.java).apply {
      putExtra("force_offline", forceOffline)
      preSelection?.let { putExtra("preselection", preSelection) }
    }
  }
}
