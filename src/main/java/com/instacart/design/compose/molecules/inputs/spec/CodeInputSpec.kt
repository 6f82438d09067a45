/*
 * Holds the text value, change callback, digit limit and display options of a code input as one
 * immutable spec, checks the digit limit when it is built, and gives it value-based equality,
 * hashing, printing and copying. Each instance, including those from copy, passes through the init
 * check, so no spec can hold a maxLength outside 3 to 6. All properties are read-only, so a new
 * value needs a new spec, for example from copy.
 */
package com.instacart.design.compose.molecules.inputs.spec

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity

/**
 * A spec for UI and behavior of a code input.
 *
 * @param maxLength maximum number of digits accepted
 * @param enabled True when the input should respond to events
 * @param validity Controls whether or not we have an error
 * @param onFocusChange Optional on focus change listener.
 */
@Deprecated("")
class CodeInputSpec constructor(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> (Unit),
    val maxLength: Int,
    val placeholderText: TextSpec? = null,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val enabled: Boolean = true,
    val validity: Validity = Validity.Valid,
    val autoFocusKeyboard: Boolean = false,
    val onFocusChange: ((Boolean) -> Unit)? = null,
    val testTag: String? = null,
) {

    init {
        // The range is inclusive: 3 and 6 pass, while 2 or 7 throw IllegalArgumentException during
        // construction, and copy(maxLength = 7) throws the same way.
        if (!(maxLength in 3..6)) {
            throw IllegalArgumentException("Digit Input max length must be between 3 and 6")
        }
    }

    /**
     * Compares every property, with the callbacks compared through their own equals, so two specs
     * holding separately created lambdas can be unequal even when every displayed value matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeInputSpec) return false

        if (value != other.value) return false
        if (onValueChange != other.onValueChange) return false
        if (maxLength != other.maxLength) return false
        if (placeholderText != other.placeholderText) return false
        if (keyboardOptions != other.keyboardOptions) return false
        if (keyboardActions != other.keyboardActions) return false
        if (enabled != other.enabled) return false
        if (validity != other.validity) return false
        if (autoFocusKeyboard != other.autoFocusKeyboard) return false
        if (onFocusChange != other.onFocusChange) return false
        return testTag == other.testTag
    }

    /**
     * Mixes in exactly the properties that equals compares, so equal specs hash equally; each step
     * multiplies by 31 and adds the next hash, Int overflow wraps, and null optionals add 0.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + onValueChange.hashCode()
        // An Int hashes to itself here, so maxLength 4 adds 4.
        result = 31 * result + maxLength
        result = 31 * result + (placeholderText?.hashCode() ?: 0)
        result = 31 * result + keyboardOptions.hashCode()
        result = 31 * result + keyboardActions.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + validity.hashCode()
        result = 31 * result + autoFocusKeyboard.hashCode()
        result = 31 * result + (onFocusChange?.hashCode() ?: 0)
        result = 31 * result + (testTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CodeInputSpec(value=$value, onValueChange=$onValueChange, maxLength=$maxLength, placeholderText=$placeholderText, keyboardOptions=$keyboardOptions, keyboardActions=$keyboardActions, enabled=$enabled, validity=$validity, autoFocusKeyboard=$autoFocusKeyboard, onFocusChange=$onFocusChange, testTag=$testTag)"
    }

    /**
     * Each parameter defaults to the current property, so copy(enabled = false) changes only that
     * flag; the result still goes through the constructor and its range check.
     */
    fun copy(
        value: TextFieldValue = this.value,
        onValueChange: (TextFieldValue) -> Unit = this.onValueChange,
        maxLength: Int = this.maxLength,
        placeholderText: TextSpec? = this.placeholderText,
        keyboardOptions: KeyboardOptions = this.keyboardOptions,
        keyboardActions: KeyboardActions = this.keyboardActions,
        enabled: Boolean = this.enabled,
        validity: Validity = this.validity,
        autoFocusKeyboard: Boolean = this.autoFocusKeyboard,
        onFocusChange: ((Boolean) -> Unit)? = this.onFocusChange,
        testTag: String? = this.testTag,
    ): CodeInputSpec = CodeInputSpec(
        value, onValueChange, maxLength, placeholderText, keyboardOptions, keyboardActions, enabled, validity,
        autoFocusKeyboard, onFocusChange, testTag,
    )
}
