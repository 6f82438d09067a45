package com.instacart.design.compose.molecules.textFields

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

import java.math.BigDecimal

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

// Reports every new non-empty amount typed into the field as a BigDecimal.
@Composable
public fun ObserveCurrencyTextFieldEffect(
    state: TextFieldState,
    onTextChanged: (BigDecimal) -> Unit
) {
    LaunchedEffect(state) {
        // Empty text and text that is not a valid number are skipped. BigDecimal equality includes
        // scale, so typing "1.0" then "1.00" reports both.
        snapshotFlow { state.text.toString() }
            .filter { it.isNotEmpty() }
            .mapNotNull { it.toBigDecimalOrNull() }
            .distinctUntilChanged()
            .collectLatest { onTextChanged(it) }
    }
}
