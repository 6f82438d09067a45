/*
 * What started the app, with Unknown as the first constant.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredAppLaunchedReason {
  Unknown,
  Launcher,
  PushNotification,
  StartActivity,
  Service
}
