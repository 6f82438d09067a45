/*
 * Starts loading with empty details until a ScreenLoad result replaces them.
 */
package com.instacart.shopper.returns.code.details

data class ReturnsCodeDetailsState(
    val isLoading: Boolean = true,
    val details: ReturnsCodeDetailsImmutable = ReturnsCodeDetailsImmutable(),
)
