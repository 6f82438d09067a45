/*
 * Wraps the screen's UiState, defaulting to a fresh UiState() when none is given.
 */
package com.instacart.shopper.scanbin

data class ScanBinState(val uiState: UiState = UiState())
