/*
 * Screen state, whose defaults describe the first render: loading, with no content or error.
 */
package com.instacart.shopper.yourday

data class State(
    val loading: Boolean = true,
    val title: String = "",
    val illustration: String? = null,
    val components: List<YourDayComponentResponse> = emptyList(),
    val footer: String = "",
    val error: Throwable? = null
)
