package com.instacart.shopper.moshi.adapter

/**
 * Chooses which fallback reads are logged; see reportDefaultValueUsage.
 */
enum class DefaultValueReportType {

  /**
   * Never report
   */
  NONE,

  /**
   * Report only for non null value
   */
  NOT_NULL,

  /**
   * Report only for null value
   */
  NULL,

  /**
   * Report for null and non null values
   */
  ALL,

  /**
   * Report for null and non null values, and throw in debuggable builds
   */
  THROW_ON_DEBUG,
}
