/*
 * Builds the takeover navigation route and carries the nullable takeover contents as an extra
 * under a fixed key.
 */
package com.instacart.shopper.fullscreen_takeover

import com.instacart.shopper.navigation.Route

class FullScreenTakeoverRoute(contents: TakeoverContents?) : Route(
  path = Name,
  extras = mapOf(TakeoverContentsKey to contents)
) {
  companion object {
    const val Name = "takeover"
    const val TakeoverContentsKey = "takeover_contents"
  }
}
