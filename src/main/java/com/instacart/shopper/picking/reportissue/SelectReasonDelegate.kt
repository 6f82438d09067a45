package com.instacart.shopper.picking.reportissue

/**
 * A reason source that the host registers for the report-issue screen. The screen's graph takes
 * the registered set and uses the one whose [ReportIssueUseCase.type] matches the requested type.
 */
interface SelectReasonDelegate<I : SelectReasonInput, O : SelectReasonOutput>

/**
 * What a reason source is asked with.
 */
interface SelectReasonInput

/**
 * What a reason source answers with.
 */
interface SelectReasonOutput
