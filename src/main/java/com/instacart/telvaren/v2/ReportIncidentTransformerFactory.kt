package com.instacart.telvaren.v2

import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.usecase.ReportIncidentTransformer

/**
 * Each create call returns a new transformer that wraps the given callback.
 */
public class ReportIncidentTransformerFactory() : ReportIncidentTransformer.Factory {
  public override fun create(function: (ReportIncidentEvent) -> Unit): ReportIncidentTransformer =
      ReportIncidentTransformer(function)
}
