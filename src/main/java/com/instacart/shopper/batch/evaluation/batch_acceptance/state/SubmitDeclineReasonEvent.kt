/*
 * Event carrying the decline reason as a free-form string value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

data class SubmitDeclineReasonEvent(
    val reason: String
) : ViewEvent()
