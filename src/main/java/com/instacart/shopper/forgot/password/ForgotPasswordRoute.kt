package com.instacart.shopper.forgot.password

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds no members to Route; every argument is passed to its constructor unchanged and in order.
 */
class ForgotPasswordRoute(
  path: String,
  name: String,
  title: String,
  queries: List<*>,
  params: Map<*, *>,
  headers: Map<*, *>,
  extras: Bundle,
  backStackMemberCount: Int
) : Route(path, name, title, queries, params, headers, extras, backStackMemberCount)
