/*
 * Lists three states a reimbursement request can be in, including unknown.
 */
package com.instacart.shopper.reimbursement.api

enum class ReimbursementRequestState {
    STATE_UNKNOWN,
    STATE_REJECTED,
    STATE_IN_REVIEW
}
