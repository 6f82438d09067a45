/*
 * Lists the kinds of signup step; each @Json name matches its label, so the JSON value and label
 * carry the same text.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json

enum class ISSignupStepType(val label: String) {
  @Json(name = "native")
  NATIVE("native"),

  @Json(name = "webview")
  WEBVIEW("webview"),

  @Json(name = "browser")
  BROWSER("browser"),

  @Json(name = "message")
  MESSAGE("message"),

  @Json(name = "final")
  FINAL("final"),

  @Json(name = "carousel")
  CAROUSEL("carousel")
}
