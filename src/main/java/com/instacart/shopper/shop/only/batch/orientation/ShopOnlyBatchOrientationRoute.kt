package com.instacart.shopper.shop.only.batch.orientation

import android.net.Uri
import android.os.Bundle
import com.instacart.shopper.navigation.Route

class ShopOnlyBatchOrientationRoute : Route {
  /**
   * Passes every argument to Route unchanged and adds no state.
   */
  constructor(path: String, name: String?, title: String?, deeplink: List<Uri>, query: Map<String, String>, pathParams: Map<String, String>, extras: Bundle?, nts: Int) : super(path, name, title, deeplink, query, pathParams, extras, nts)
}
