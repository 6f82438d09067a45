/*
 * Describes a general text input as an immutable spec: its text value and change callback, size,
 * line limits, icons, visual transformation, focus, validity and visibility options. The
 * constructor accepts both placeholderText and hint but keeps only one resolved placeholderText,
 * so hint is never stored. equals, hashCode, toString and copy all work from the stored
 * properties, and copy rebuilds through the constructor with the resolved placeholder. No
 * arguments are checked, so values such as minLines and maxLines are kept exactly as given.
 */
package com.instacart.design.compose.molecules.inputs.spec

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity

/**
 * Unlike CodeInputSpec there is no init check: nothing requires minLines to be at most maxLines or
 * either to be positive.
 */
@Deprecated("")
class InputSpec(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val size: InputSize = InputSize.Standard,
    placeholderText: TextSpec? = null,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val enabled: Boolean = true,
    val validity: Validity = Validity.Valid,
    val readOnly: Boolean = false,
    val minLines: Int = 1,
    val maxLines: Int = Int.MAX_VALUE,
    val leadingIcon: IconSlot? = null,
    val trailingIcon: IconSlot? = null,
    val singleLine: Boolean = false,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val autoFocusKeyboard: Boolean = false,
    val onFocusChange: ((Boolean) -> Unit)? = null,
    val testTag: String? = null,
    hint: TextSpec? = null,
    val keepVisibleOnError: Boolean = false,
    val keepVisibleOnValid: Boolean = false,
    val showClearTextIcon: Boolean = false,
) {
    /**
     * hint is the placeholder under the name most callers give it.
     */
    val placeholderText: TextSpec? = placeholderText ?: hint

    /**
     * Because hint is not a property it takes no part in equality: a spec built with hint = X
     * equals one built with placeholderText = X when all else matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputSpec) return false

        if (value != other.value) return false
        // Callbacks are compared through their own equals, so separately created lambdas can make
        // otherwise identical specs unequal.
        if (onValueChange != other.onValueChange) return false
        if (size != other.size) return false
        if (placeholderText != other.placeholderText) return false
        if (keyboardOptions != other.keyboardOptions) return false
        if (keyboardActions != other.keyboardActions) return false
        if (enabled != other.enabled) return false
        if (validity != other.validity) return false
        if (readOnly != other.readOnly) return false
        if (minLines != other.minLines) return false
        if (maxLines != other.maxLines) return false
        if (leadingIcon != other.leadingIcon) return false
        if (trailingIcon != other.trailingIcon) return false
        if (singleLine != other.singleLine) return false
        if (visualTransformation != other.visualTransformation) return false
        if (autoFocusKeyboard != other.autoFocusKeyboard) return false
        if (onFocusChange != other.onFocusChange) return false
        if (keepVisibleOnError != other.keepVisibleOnError) return false
        if (keepVisibleOnValid != other.keepVisibleOnValid) return false
        if (showClearTextIcon != other.showClearTextIcon) return false
        return testTag == other.testTag
    }

    /**
     * Covers exactly the properties equals compares, so equal specs hash equally; testTag is mixed
     * in before the three visibility flags, unlike the order in equals, which changes the hash
     * values but not that consistency.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + onValueChange.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (placeholderText?.hashCode() ?: 0)
        result = 31 * result + keyboardOptions.hashCode()
        result = 31 * result + keyboardActions.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + validity.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + minLines
        // Int fields add their value directly; with the default maxLines of Int.MAX_VALUE this sum
        // overflows and wraps, which still gives a stable hash.
        result = 31 * result + maxLines
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + (trailingIcon?.hashCode() ?: 0)
        result = 31 * result + singleLine.hashCode()
        result = 31 * result + visualTransformation.hashCode()
        result = 31 * result + autoFocusKeyboard.hashCode()
        result = 31 * result + (onFocusChange?.hashCode() ?: 0)
        result = 31 * result + (testTag?.hashCode() ?: 0)
        result = 31 * result + keepVisibleOnError.hashCode()
        result = 31 * result + keepVisibleOnValid.hashCode()
        result = 31 * result + showClearTextIcon.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputSpec(value=$value, onValueChange=$onValueChange, size=$size, placeholderText=$placeholderText, keyboardOptions=$keyboardOptions, keyboardActions=$keyboardActions, enabled=$enabled, validity=$validity, readOnly=$readOnly, minLines=$minLines, maxLines=$maxLines, leadingIcon=$leadingIcon, trailingIcon=$trailingIcon, singleLine=$singleLine, visualTransformation=$visualTransformation, autoFocusKeyboard=$autoFocusKeyboard, onFocusChange=$onFocusChange, testTag=$testTag, keepVisibleOnError=$keepVisibleOnError, keepVisibleOnValid=$keepVisibleOnValid, showClearTextIcon=$showClearTextIcon)"
    }

    /**
     * placeholderText defaults to the resolved value, so a copy of a spec built with only hint
     * keeps that text as placeholderText. The first eighteen arguments below are passed by
     * position and must follow the constructor's order up to testTag; hint comes next in the
     * constructor, so the last three must be passed by name, and hint stays null.
     */
    fun copy(
        value: TextFieldValue = this.value,
        onValueChange: (TextFieldValue) -> Unit = this.onValueChange,
        size: InputSize = this.size,
        placeholderText: TextSpec? = this.placeholderText,
        keyboardOptions: KeyboardOptions = this.keyboardOptions,
        keyboardActions: KeyboardActions = this.keyboardActions,
        enabled: Boolean = this.enabled,
        validity: Validity = this.validity,
        readOnly: Boolean = this.readOnly,
        minLines: Int = this.minLines,
        maxLines: Int = this.maxLines,
        leadingIcon: IconSlot? = this.leadingIcon,
        trailingIcon: IconSlot? = this.trailingIcon,
        singleLine: Boolean = this.singleLine,
        visualTransformation: VisualTransformation = this.visualTransformation,
        autoFocusKeyboard: Boolean = this.autoFocusKeyboard,
        onFocusChange: ((Boolean) -> Unit)? = this.onFocusChange,
        testTag: String? = this.testTag,
        keepVisibleOnError: Boolean = this.keepVisibleOnError,
        keepVisibleOnValid: Boolean = this.keepVisibleOnValid,
        showClearTextIcon: Boolean = this.showClearTextIcon,
    ): InputSpec = InputSpec(
        value, onValueChange, size, placeholderText, keyboardOptions, keyboardActions, enabled, validity, readOnly,
        minLines, maxLines, leadingIcon, trailingIcon, singleLine, visualTransformation, autoFocusKeyboard, onFocusChange, testTag,
        keepVisibleOnError = keepVisibleOnError, keepVisibleOnValid = keepVisibleOnValid, showClearTextIcon = showClearTextIcon,
    )
}
