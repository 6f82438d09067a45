/*
 * Carries an edited text field value together with the key of its field. Equality, hashing and
 * toString are written by hand over both properties.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.ui.text.input.TextFieldValue

class InputChanged(
    val value: TextFieldValue,
    val key: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputChanged) return false
        return key == other.key && value == other.value
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "InputChanged(key=$key, value=$value)"
}
