/*
 * Pairs optional flow data and parsed data with the UI state, which starts from the
 * IdentificationUiState defaults.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.shopper.scan.IdentificationParsingData

data class ViewState(
    val flowData: IdentificationFlowData? = null,
    val parsedData: IdentificationParsingData? = null,
    val uiState: IdentificationUiState = IdentificationUiState()
)
