package com.instacart.shopper.app.quality

/**
 * App flow kept in the Sentry scope contexts, from which events get their app flow tags and
 * analytics properties.
 */
abstract class AppFlowTag(
  val key: String,
  val properties: Map<String, String> = emptyMap(),
) {
  /**
   * Overriding changes only the host activity key; tags still use key.
   */
  open fun appFlowId() = key
}
