package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

/**
 * Text style applied to action labels in a row; it is the body link style.
 */
val ActionLabelStyle: DesignTextStyle = TextStyleSpec.BodyLink
