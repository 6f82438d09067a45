package com.instacart.shopper.lfw.dashboard

/**
 * The blocking information sheet was closed; the go-online flow resumes at the orientation step.
 */
object InfoSheetClosed : LfwDashboardEvent()
