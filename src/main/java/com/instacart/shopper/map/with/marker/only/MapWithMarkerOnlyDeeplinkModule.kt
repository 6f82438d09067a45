/*
 * Builds the explicit Intent opening the marker map screen; callers must add the "map_marker"
 * extra, or it finishes.
 */
package com.instacart.shopper.map.with.marker.only

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object MapWithMarkerOnlyDeeplinkModule {
  @ShopperDeepLink
  @JvmStatic
  fun mapWithMarkerOnly(context: Context): Intent {
    return Intent(context, MapWithMarkerOnlyActivity::class.java)
  }
}
