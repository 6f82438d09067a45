/*
 * One builder serves as the icon option for action-row trailing, content-row leading,
 * navigation-row trailing and radio selection-row trailing slots; build() pairs the fixed icon
 * with the current color in a new RowIconSpec, so color must be set before build is called.
 */
package com.instacart.design.compose.molecules.rows.specs.builders.options

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.molecules.rows.specs.ActionRowTrailingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.NavigationRowTrailingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec
import com.instacart.design.compose.molecules.rows.specs.builders.SelectionRowRadioTrailingOptionBuilder

class RowIconBuilder(val icon: IconSlot) : ActionRowTrailingOptionBuilder.Regular,
    ContentRowLeadingOptionBuilder,
    NavigationRowTrailingOptionBuilder.Regular, SelectionRowRadioTrailingOptionBuilder.Regular {

    var color: DesignColor? = null

    override fun build(): RowIconSpec = RowIconSpec(icon, color)
}
