/*
 * Pairs the report-printer-issue text with an optional deep link string.
 */
package com.instacart.shopper.staging.print.labels

import com.instacart.shopper.composite_text.CompositeTextSpec

data class ReportPrinterIssueData(
    val text: CompositeTextSpec,
    val deepLink: String?,
)
