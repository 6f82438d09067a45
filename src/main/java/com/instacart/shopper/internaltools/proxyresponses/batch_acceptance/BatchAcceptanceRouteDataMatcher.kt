package com.instacart.shopper.internaltools.proxyresponses.batch_acceptance

import okhttp3.HttpUrl

// Matches virtual batch route data requests, e.g. driver/virtual_batches/<id>/route_data
internal object BatchAcceptanceRouteDataMatcher : (HttpUrl) -> Boolean {

  override fun invoke(url: HttpUrl): Boolean {
    // The search is unanchored within the full URL, and the id part also matches slashes.
    return "driver/virtual_batches/.*/route_data".toRegex().containsMatchIn(url.toString())
  }
}
