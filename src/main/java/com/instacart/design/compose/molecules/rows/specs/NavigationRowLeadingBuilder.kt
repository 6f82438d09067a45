/*
 * Holds the leading state of a navigation row while NavigationRowSpec's build block assigns it.
 * NavigationRowSpec reads it once to build the labels, the optional icon and the click callback.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.builders.options.IconBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowIconBuilder
import com.instacart.design.compose.molecules.rows.specs.click.RowOnClickBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

class NavigationRowLeadingBuilder : IconBuilderProvider, ImageBuilderProvider, LabelBuilderProvider {
    /**
     * Required: NavigationRowSpec throws "label is required" when this is null.
     */
    var label: LabelBuilder? = null
    var label2: LabelBuilder? = null
    /**
     * Built as a secondary label like label2, but only a StringLabelBuilder is accepted here.
     */
    var label3: StringLabelBuilder? = null
    var option: RowIconBuilder? = null
    /**
     * Never null, so NavigationRowSpec always builds the click callback from it, even if the block
     * never touches it.
     */
    var onClick: RowOnClickBuilder = RowOnClickBuilder()
}
