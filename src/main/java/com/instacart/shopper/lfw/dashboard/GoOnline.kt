package com.instacart.shopper.lfw.dashboard

/**
 * The go-online button was tapped; the dashboard's blocking checks run before going online.
 */
object GoOnline : LfwDashboardEvent()
