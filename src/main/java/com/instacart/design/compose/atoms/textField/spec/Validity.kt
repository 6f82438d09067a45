package com.instacart.design.compose.atoms.textField.spec

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Whether a field's content is acceptable; an [Error] carries the message shown under the field
 * and announced as the field's error.
 */
sealed interface Validity {

    data object Valid : Validity

    data class Error(val text: TextSpec?) : Validity
}
