package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * Defaults form a loading state: isLoading is true, texts are empty, the footer button is off
 * and does nothing, no fields are listed and onFieldUpdated is null.
 */
data class UiState(
    val title: TextSpec = ValueText(""),
    val subtitle: TextSpec = ValueText(""),
    val footerButton: ButtonSpec = ButtonSpec(
        text = "".toTextSpec(),
        type = ButtonType.Primary,
        onClick = {},
        enabled = false,
    ),
    val parkingInfoFields: List<ParkingInfoFieldSpec> = emptyList(),
    val onFieldUpdated: ((id: String, text: String) -> Unit)? = null,
    val isLoading: Boolean = true,
    val error: ErrorContentSpec? = null,
)
