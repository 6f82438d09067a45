/*
 * Models the quantity steppers on the stow-details screen: a plain stow counter titled by a string
 * resource, and report-item counters that each carry a damage type.
 */
package com.instacart.shopper.automate.stow.details

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue

import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem

sealed interface QuantityCounter {
    val quantity: Int
    /**
     * Increment is allowed only below 9999 and decrement only above 0, so a quantity of 9999
     * disables increment and 0 disables decrement.
     */
    val isIncrementEnabled: Boolean
        get() = quantity < 9999
    val isDecrementEnabled: Boolean
        get() = quantity > 0

    data class Stow(@StringRes val titleRes: Int, override val quantity: Int) : QuantityCounter
    sealed interface ReportItem : QuantityCounter {
        val title: String
        val damageType: DamagedItem.DamageType

        data class Common(
            override val title: String,
            override val quantity: Int,
            override val damageType: DamagedItem.DamageType,
        ) : ReportItem

        data class Other(
            override val title: String,
            override val quantity: Int,
            val explanation: TextFieldValue,
        ) : ReportItem {
            /**
             * Other always reports DAMAGE_TYPE_OTHER; its specific detail lives in the free-text
             * explanation instead.
             */
            override val damageType: DamagedItem.DamageType
                get() = DamagedItem.DamageType.DAMAGE_TYPE_OTHER
        }
    }
}
