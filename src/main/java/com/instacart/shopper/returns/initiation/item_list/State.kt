/*
 * Screen state: starts loading, without content or error, at instruction index zero.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class State(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val currentInstructionIndex: Int = 0,
    val errorContentSpec: ErrorContentSpec? = null
)
