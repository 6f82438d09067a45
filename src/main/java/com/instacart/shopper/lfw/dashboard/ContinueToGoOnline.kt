package com.instacart.shopper.lfw.dashboard

/**
 * The orientation shown before going online was accepted, so the shopper goes online without checking it again.
 */
object ContinueToGoOnline : LfwDashboardEvent()
