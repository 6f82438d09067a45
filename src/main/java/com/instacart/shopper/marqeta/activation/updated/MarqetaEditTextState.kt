/*
 * Validation stage of one input, held by the activation view state for both fields.
 */
package com.instacart.shopper.marqeta.activation.updated

enum class MarqetaEditTextState {
    CLEAN, DIRTY, VALID
}
