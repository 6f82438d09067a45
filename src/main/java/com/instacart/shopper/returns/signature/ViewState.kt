/*
 * Screen state: entered name, held PNG signature bytes, save enablement and built UI specs.
 */
package com.instacart.shopper.returns.signature

import okio.Buffer

data class ViewState(
    val name: String = "",
    val signature: Buffer? = null,
    val isSaveEnabled: Boolean = false,
    val uiState: UIState = UIState()
)
