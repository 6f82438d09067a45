/*
 * Holds everything the identification screen renders as one immutable value. It includes display
 * texts, flags for which selectors and the expiration field appear, a validity per checked field,
 * the Next button's enabled state, an optional error and an optional modal sheet.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * The defaults describe the screen before any data arrives. Loading is true, every text and the
 * region list are empty, every field counts as Valid, Next is disabled, and no error or sheet is
 * set.
 */
data class IdentificationUiState(
    val isLoading: Boolean = true,
    val showIdTypeSelector: Boolean = false,
    val showCountrySelector: Boolean = false,
    val showStateSelector: Boolean = false,
    val showExpirationField: Boolean = false,
    val selectedIdTypeText: String = "",
    val recipientName: String = "",
    val selectedCountryText: String = "",
    val selectedStateText: String = "",
    val idNumber: String = "",
    val dobDisplayText: String = "",
    val expirationDisplayText: String = "",
    val regionCodes: List<String> = emptyList(),
    val isNextEnabled: Boolean = false,
    val recipientNameValidity: Validity = Validity.Valid,
    val idNumberValidity: Validity = Validity.Valid,
    val dobValidity: Validity = Validity.Valid,
    val expiryValidity: Validity = Validity.Valid,
    val throwable: Throwable? = null,
    val modalSheet: SheetDelegate? = null
)
