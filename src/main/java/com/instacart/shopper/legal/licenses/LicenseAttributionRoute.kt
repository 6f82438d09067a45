/*
 * Declares a navigation route for the license attribution screen. It only forwards its arguments
 * to the Route base constructor.
 */
package com.instacart.shopper.legal.licenses

import android.os.Bundle
import android.os.Parcelable

import com.instacart.shopper.navigation.Route

class LicenseAttributionRoute : Route {
  /**
   * Every argument except path has a default, so callers can pass only a path and get an empty
   * subPath, no query parameters, no extras and no bundle.
   */
  constructor(
    scheme: String = "telvaren://",
    path: String,
    subPath: String = "",
    queryParams: List<Pair<String, String>> = listOf(),
    extras: Map<String, Parcelable?> = emptyMap(),
    stringArrayLists: Map<String, ArrayList<String>> = emptyMap(),
    bundle: Bundle? = null
  ) : super(
    scheme,
    path,
    subPath,
    queryParams,
    extras,
    stringArrayLists,
    bundle
  )
}
