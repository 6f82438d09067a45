package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.click.RowRadioBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

class RadioRowLeadingBuilder : LabelBuilderProvider {

    /**
     * Reading either label before it is assigned throws UninitializedPropertyAccessException;
     * radio always starts populated.
     */
    lateinit var label: LabelBuilder

    lateinit var label2: RichTextSpecLabelBuilder

    var radio = RowRadioBuilder()

}
