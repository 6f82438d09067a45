package com.instacart.shopper.shop.only.batch.orientation

import android.os.Bundle
import android.os.Parcelable
import com.instacart.shopper.navigation.Route

class ShopOnlyBatchOrientationRoute : Route {
  /**
   * Passes every argument to Route unchanged and adds no state.
   */
  constructor(
    scheme: String = "telvaren://",
    path: String,
    subPath: String = "",
    queryParams: List<Pair<String, String>> = listOf(),
    extras: Map<String, Parcelable?> = emptyMap(),
    stringArrayLists: Map<String, ArrayList<String>> = emptyMap(),
    bundle: Bundle? = null
  ) : super(scheme, path, subPath, queryParams, extras, stringArrayLists, bundle)
}
