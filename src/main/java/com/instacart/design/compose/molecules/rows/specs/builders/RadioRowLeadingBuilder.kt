package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.click.RowRadioBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

class RadioRowLeadingBuilder : LabelBuilderProvider {

    /**
     * Both labels start unset (null): the row requires the first and shows the second only when
     * given; radio always starts populated.
     */
    var label: LabelBuilder? = null

    var label2: RichTextSpecLabelBuilder? = null

    var radio = RowRadioBuilder()

}
