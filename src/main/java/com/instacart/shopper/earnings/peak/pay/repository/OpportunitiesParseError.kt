/*
 * Throwable carrying a parse error message and extra log values for reporting.
 */
package com.instacart.shopper.earnings.peak.pay.repository

import com.instacart.shopper.log.LogValue

data class OpportunitiesParseError(
    val parseError: String,
    val properties: List<LogValue>
) : Throwable()
