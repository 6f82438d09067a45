/*
 * Screen state: loading until a screen-load result supplies content; a null errorContentSpec means
 * no error shows.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class State(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
