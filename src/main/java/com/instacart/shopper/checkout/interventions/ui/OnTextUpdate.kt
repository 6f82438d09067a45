/*
 * Reports edited free text with the question, issue and reason ids it belongs to.
 */
package com.instacart.shopper.checkout.interventions.ui

data class OnTextUpdate(
    val questionId: String,
    val issueTypeId: String,
    val reasonTypeId: String,
    val text: String
)
