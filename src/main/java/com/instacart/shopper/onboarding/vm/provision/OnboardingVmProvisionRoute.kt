package com.instacart.shopper.onboarding.vm.provision

import android.os.Bundle

import com.instacart.shopper.navigation.Route

/**
 * Adds no behaviour of its own; passes every argument to Route unchanged and in order.
 */
class OnboardingVmProvisionRoute(
  path: String,
  title: String,
  url: String,
  pathSegments: List<*>,
  queryParams: Map<*, *>,
  extras: Map<*, *>,
  bundle: Bundle,
  flags: Int
) : Route(path, title, url, pathSegments, queryParams, extras, bundle, flags)
