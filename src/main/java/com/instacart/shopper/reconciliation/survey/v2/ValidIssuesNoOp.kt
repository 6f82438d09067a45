/*
 * Provides a private singleton issue callback that ignores every issue passed to it.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2

private object ValidIssuesNoOp : (OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue) -> Unit {
    /**
     * The empty body does nothing and returns Unit.
     */
    override fun invoke(issue: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue) {}
}
