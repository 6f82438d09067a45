/*
 * A Validator whose result is fixed at construction and ignores the text; when noError is false,
 * errorMessage must be non-null.
 */
package com.telvaren.coreui.extensions

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

class InputValidator(private val noError: Boolean, private val errorMessage: String?) : Validator {
    override fun validate(sequence: CharSequence): Validity {
        return if (noError) {
            Validity.Valid
        } else {
            Validity.Error(errorMessage!!)
        }
    }
}
