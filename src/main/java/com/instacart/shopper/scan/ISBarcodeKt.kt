/*
 * Maps a barcode's format string to the canonical value reported with scans. It first matches the
 * BarcodeEncoding enum name, then each encoding's key. When neither matches, it logs a warning and
 * returns "unknown".
 */
@file:JvmName("ISBarcodeKt")

package com.instacart.shopper.scan

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal fun ISBarcode.provideCanonicalValue(): String {
  val enum =
    BarcodeEncoding.values().find { it.name == format }
      ?: BarcodeEncoding.values().find { it.key == format }

  return enum?.toCanonicalValue() ?: run {
    // Log through the code owner's team logger when one is assigned
    val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
    /**
     * Throws if a code-owner team is set but teamTimberLoggers has no entry for it.
     */
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(
      "unable to match format [$format] to a ISBarcodeFormat enum name"
    )
    "unknown"
  }
}
