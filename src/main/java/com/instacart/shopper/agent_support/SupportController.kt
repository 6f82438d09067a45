/*
 * Entry point for starting support. The convenience overload wraps a category and extra data into
 * SupportOptions and leaves the ticket and transcript unset.
 */
package com.instacart.shopper.agent_support

import android.content.Context

interface SupportController {
  fun start(
    context: Context,
    supportContext: SupportCategory,
    additionalData: Map<String, Any> = emptyMap(),
  ) {
    start(context, SupportOptions(supportContext, additionalData = additionalData))
  }

  fun start(context: Context, options: SupportOptions)
}
