/*
 * Matches a request only when its full URL string ends with lfw/offline_shop_tab, so a trailing
 * query string prevents a match.
 */
package com.instacart.shopper.internaltools.proxyresponses.lfw

import okhttp3.HttpUrl

// Matches requests ending in lfw/offline_shop_tab
internal object LfwOfflineTabsMatcher : (HttpUrl) -> Boolean {

  override fun invoke(url: HttpUrl): Boolean {
    return "lfw/offline_shop_tab$".toRegex().containsMatchIn(url.toString())
  }
}
