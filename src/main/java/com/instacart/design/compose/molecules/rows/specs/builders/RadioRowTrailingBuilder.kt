package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowImageBuilder

class RadioRowTrailingBuilder: ImageBuilderProvider {

    /**
     * Must be assigned before reading; image() returns a builder without setting it.
     */
    lateinit var option: RowImageBuilder

}
