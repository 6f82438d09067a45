/*
 * Screen state bundling the entered field inputs with validity and saveLce, both null by default.
 */
package com.instacart.shopper.earnings.adddebitcard

import com.telvaren.mvi.ISLce

data class ISAddDebitCardViewState(
  val inputs: FieldInputs = FieldInputs(),
  val validity: InputValidity? = null,
  val saveLce: ISLce<Unit>? = null
)
