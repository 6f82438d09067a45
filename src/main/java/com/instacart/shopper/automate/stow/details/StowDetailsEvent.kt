/*
 * Lists the user and lifecycle inputs the stow details screen feeds into its MVI flow. Submit and
 * Load do not override equals, so each instance equals only itself, while the data classes compare
 * by their fields.
 */
package com.instacart.shopper.automate.stow.details

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent

sealed class StowDetailsEvent : MviEvent() {
    class Submit : StowDetailsEvent()
    class Load : StowDetailsEvent()
    data class ReportItemsClick(val isExpanded: Boolean) : StowDetailsEvent()
    data class OtherExplanationChanged(val explanation: TextFieldValue) : StowDetailsEvent()
    data class QuantityInputChanged(val quantityCounter: QuantityCounter, val quantityChange: QuantityChange) :
        StowDetailsEvent()
    data class ExpirationDateChanged(val expiration: TextFieldValue) : StowDetailsEvent()
    data class DateInputClick(val expiryDate: String?) : StowDetailsEvent()
}
