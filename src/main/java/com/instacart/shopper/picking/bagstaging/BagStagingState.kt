/*
 * Holds a shared help-center article route for the active-batch printer-issues screen, exposed to
 * Java as a static field.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

@JvmField
val printerHelpCenterRoute = Route.HelpCenter.Article(
    ISHelpCenterScreen.ActiveBatch(BatchSupportType.PRINTER_ISSUES),
    395L
)
