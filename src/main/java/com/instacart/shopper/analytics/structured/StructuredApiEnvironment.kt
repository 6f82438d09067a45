/*
 * Fixed set of API environments, with UNKNOWN as the first constant.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredApiEnvironment {
  UNKNOWN,
  PRODUCTION,
  DEVELOPMENT,
  STAGING,
  QA,
  CUSTOM
}
