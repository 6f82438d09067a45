/*
 * Photo paths, plus the UIState rebuilt from them on each result.
 */
package com.instacart.shopper.returns.receipt_photos

data class ViewState(
    val photos: List<String> = emptyList(),
    val uiState: UIState = UIState()
)
