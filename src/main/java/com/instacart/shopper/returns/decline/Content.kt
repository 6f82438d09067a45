/*
 * Holds what the decline screen renders: a title, a message row, a button, and a text input that
 * can be null.
 */
package com.instacart.shopper.returns.decline

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class Content(
    val title: ResourceText,
    val messageRowSpec: DsRowSpec,
    val buttonSpec: ButtonSpec,
    val inputSpec: InputSpec?
)
