/*
 * Holds the specs the screen renders; each one is null until the view model builds it.
 */
package com.instacart.shopper.returns.signature

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class UIState(
    val instructionRowSpec: DsRowSpec? = null,
    val nameInputSpec: InputFieldSpec? = null,
    val signatureBoxSpec: SignatureBoxSpec? = null,
    val saveButtonSpec: ButtonSpec? = null
)
