/*
 * Image counterpart of RowIconBuilder for content-row leading and radio selection-row trailing
 * slots; build() wraps the given slot in a new RowImageSpec on each call and has nothing else to
 * configure.
 */
package com.instacart.design.compose.molecules.rows.specs.builders.options

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec
import com.instacart.design.compose.molecules.rows.specs.builders.SelectionRowRadioTrailingOptionBuilder

class RowImageBuilder(val image: ContentSlot) : ContentRowLeadingOptionBuilder,
    SelectionRowRadioTrailingOptionBuilder.Regular {

    override fun build(): RowImageSpec = RowImageSpec(image)
}
