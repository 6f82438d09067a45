/*
 * Build configuration of the app: unknown, debug or release.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredAppBuildConfiguration {
  UNKNOWN,
  DEBUG,
  RELEASE
}
