/*
 * Holds the leading content of an expandable row while its build block runs. ExpandableRowSpec's
 * invoke reads it once afterwards: it builds the label as the primary label and builds the option
 * only when one was set.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.builders.options.IconBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowIconBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider

class ExpandableRowLeadingBuilder : IconBuilderProvider, ImageBuilderProvider, LabelBuilderProvider {
    /**
     * Required: if it is still null after the block, ExpandableRowSpec fails with "label is
     * required".
     */
    var label: LabelBuilder? = null
    var option: RowIconBuilder? = null
}
