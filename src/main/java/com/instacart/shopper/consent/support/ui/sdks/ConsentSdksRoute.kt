package com.instacart.shopper.consent.support.ui.sdks

import android.os.Bundle

import com.instacart.shopper.navigation.Route

/**
 * Adds nothing to Route. Every argument is passed through unchanged.
 */
class ConsentSdksRoute(
  name: String,
  path: String,
  host: String,
  segments: List<String>,
  pathParams: Map<String, String>,
  queryParams: Map<String, String>,
  extras: Bundle?,
  requestCode: Int,
) : Route(name, path, host, segments, pathParams, queryParams, extras, requestCode)
