/*
 * Reports a radio option choice: the question and issue ids with the chosen reasonTypeId.
 */
package com.instacart.shopper.checkout.interventions.ui

data class OnSingleSelectUpdate(
    val questionId: String,
    val issueTypeId: String,
    val reasonTypeId: String
)
