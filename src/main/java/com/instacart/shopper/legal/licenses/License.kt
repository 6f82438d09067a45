/*
 * Holds one license entry, with a URL and up to three labels.
 */
package com.instacart.shopper.legal.licenses

data class License(
  val label: String,
  val label2: String?,
  val label3: String?,
  val url: String
)
