/*
 * Throwable carrying parse failure text in parseError, not in message.
 */
package com.instacart.shopper.diagnostic.tool.api

data class DiagnosticToolParseError(
    val parseError: String,
) : Throwable()
