/*
 * Holds what the stowing-type screen shows: loading flag, titles and options.
 */
package com.instacart.shopper.automate.stow.stowingtype

data class StowingTypeState(
    val isLoading: Boolean = false,
    val screenTitle: String = "",
    val submitButtonTitle: String = "",
    val stowTypes: List<StowType> = emptyList(),
)
