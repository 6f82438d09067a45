/*
 * Raw text of the card form's three fields, empty by default.
 */
package com.instacart.shopper.earnings.adddebitcard

data class FieldInputs(
        val cardNumber: String = "",
        val expirationDate: String = "",
        val cvv: String = ""
)
