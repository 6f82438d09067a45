/*
 * Screen state read by AccountScaffold; the defaults give an empty, not loading, error-free
 * screen.
 */
package com.instacart.shopper.account

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class AccountState(
    val rows: List<AccountRow> = emptyList(),
    val isLoading: Boolean = false,
    val errorSpec: ErrorContentSpec? = null,
)
