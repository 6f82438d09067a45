/*
 * Immutable screen state: the driver, current field inputs, their validity and the save status,
 * with validity and save status null in the initial state.
 */
package com.instacart.shopper.profile.address

import com.instacart.shopper.data.driver.ISDriver
import com.telvaren.mvi.ISLce

data class ISEditAddressViewState(
    val driver: ISDriver,
    val inputs: FieldInputs,
    val validity: InputValidity?,
    val saveLce: ISLce<Unit>?
)
