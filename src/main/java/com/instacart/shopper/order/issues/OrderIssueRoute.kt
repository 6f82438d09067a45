package com.instacart.shopper.order.issues

import android.os.Bundle
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.RouteArg

/**
 * Passes every argument through to Route unchanged; subclasses tell order-issue destinations apart
 * by type.
 */
abstract class OrderIssueRoute(
  name: String,
  path: String,
  title: String,
  args: List<RouteArg>,
  params: Map<String, String>,
  headers: Map<String, String>,
  extras: Bundle,
  requestCode: Int,
) : Route(name, path, title, args, params, headers, extras, requestCode) {

  /**
   * Adds no state or behaviour of its own; the type alone marks the dispute confirmation route.
   */
  class DisputeConfirmation(
    name: String,
    path: String,
    title: String,
    args: List<RouteArg>,
    params: Map<String, String>,
    headers: Map<String, String>,
    extras: Bundle,
    requestCode: Int,
  ) : OrderIssueRoute(name, path, title, args, params, headers, extras, requestCode)
}
