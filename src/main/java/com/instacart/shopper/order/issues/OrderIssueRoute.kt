package com.instacart.shopper.order.issues

import com.instacart.shopper.navigation.Route

/**
 * Base of the order-issue destinations under "order_issues"; subclasses tell them apart by type
 * and give their page as the sub path.
 */
abstract class OrderIssueRoute(
  subPath: String,
  queryParams: List<Pair<String, String>>,
) : Route(path = "order_issues", subPath = subPath, queryParams = queryParams) {

  /**
   * Adds no state or behaviour of its own; the type alone marks the dispute confirmation route.
   * source tells where the shopper came from and reaches the screen as a query parameter.
   */
  class DisputeConfirmation(
    source: String,
    pageName: String,
  ) : OrderIssueRoute(subPath = pageName, queryParams = listOf("source" to source))
}
