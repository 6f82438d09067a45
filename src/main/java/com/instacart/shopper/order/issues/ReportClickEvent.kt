/*
 * Wraps the ReportViewIssue that OrderIssuesView sends through reportClicks.
 */
package com.instacart.shopper.order.issues

data class ReportClickEvent(val issue: ReportViewIssue)
