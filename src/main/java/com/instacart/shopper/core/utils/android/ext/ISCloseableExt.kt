/*
 * Closes a possibly null Closeable and logs any IOException as a warning instead of throwing it. A
 * null receiver does nothing, and other exception types still propagate.
 */
package com.instacart.shopper.core.utils.android.ext

import com.instacart.shopper.log.Codeowner_sharedshopper_core_utils_androidpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import java.io.Closeable
import java.io.IOException

public fun Closeable?.closeSafely() {
  try {
    this?.close()
  } catch (e: IOException) {
    // Log through the code owner's logger when one is registered
    val team: Team? = Codeowner_sharedshopper_core_utils_androidpublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger
    logger.w(e)
  }
}
