/*
 * Contract for surfacing a shortcut notification to the internal tools.
 */
package com.instacart.shopper.internaltools

import android.content.Context

interface InternalToolsQuickAccess {

  fun showInternalToolsNotification(context: Context)
}
