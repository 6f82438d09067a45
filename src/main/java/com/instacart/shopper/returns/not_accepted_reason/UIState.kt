/*
 * Groups optional design-system specs for a description row, two inputs, a submit button and error
 * content.
 */
package com.instacart.shopper.returns.not_accepted_reason

import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * Every field defaults to null, so UIState() carries nothing to render.
 */
data class UIState(
    val descriptionRowSpec: DsRowSpec? = null,
    val storeNameInputSpec: InputSpec? = null,
    val detailsInputSpec: InputSpec? = null,
    val submitButtonSpec: ButtonSpec? = null,
    val errorContentSpec: ErrorContentSpec? = null,
)
