/*
 * Launch type of the app: Unknown, Cold, Warm or Hot.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredAppLaunchedType {
  Unknown,
  Cold,
  Warm,
  Hot
}
