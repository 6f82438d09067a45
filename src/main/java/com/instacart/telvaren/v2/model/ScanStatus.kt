package com.instacart.telvaren.v2.model

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class ScanStatus {
  /**
   * The initial state of the ISTrackingCard
   */
  @DefaultValue
  @Json(name = "initial") INITIAL,

  /**
   * The ISTrackingCard has been successfully scanned
   **/
  @Json(name = "scanned") SCANNED,

  /**
   * The ISTrackingCard has been skipped
   **/
  @Json(name = "skipped") SKIPPED,

  /**
   * The ISTrackingCard has been successfully audited.
   **/
  @Json(name = "audit_succeeded") AUDIT_SUCCEEDED,

  /**
   * The ISTrackingCard has failed to be audited.
   **/
  @Json(name = "audit_failed") AUDIT_FAILED,

  /**
   * The ISTrackingCard has been successfully retrieved a payment method
   **/
  @Json(name = "payment_succeeded") PAYMENT_SUCCEEDED,

  /**
   * The ISTrackingCard has failed to retrieve a payment method
   **/
  @Json(name = "payment_failed") PAYMENT_FAILED;
}
