/*
 * Lists four reimbursement states: clickable, non-clickable, rejected-clickable, and unknown.
 */
package com.instacart.shopper.reimbursement.api

enum class ReimbursementState {
    UNKNOWN,
    CLICKABLE,
    NON_CLICKABLE,
    REJECTED_CLICKABLE
}
