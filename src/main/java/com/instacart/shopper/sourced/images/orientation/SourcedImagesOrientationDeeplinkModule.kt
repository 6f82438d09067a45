/*
 * Builds an explicit intent that opens the orientation activity from a shopper deep link. The
 * intent it creates carries no ids of its own.
 */
package com.instacart.shopper.sourced.images.orientation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SourcedImagesOrientationDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun sourcedImagesOrientation(context: Context): Intent =
    Intent(context, SourcedImagesOrientationActivity::class.java)
}
