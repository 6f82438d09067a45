/*
 * Holds the list screen's state, which starts as ScreenState.Loading when built with defaults.
 */
package com.instacart.shopper.reimbursement.list.ui

data class ReimbursementListState(
    val screenState: ScreenState = ScreenState.Loading()
)
