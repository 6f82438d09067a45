/*
 * Bundles a batch, an order delivery and the meta reconciliation survey into one immutable value;
 * none of the three fields may be null.
 */
package com.instacart.shopper.reconciliation.survey

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey

data class Intermediary(
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val survey: OmegaStateReconciliationSurvey.MetaReconciliationSurvey,
)
