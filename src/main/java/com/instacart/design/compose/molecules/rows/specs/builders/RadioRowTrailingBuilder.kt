package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowImageBuilder

class RadioRowTrailingBuilder: ImageBuilderProvider {

    /**
     * Unset (null) gives the row no trailing option; image() returns a builder without setting it.
     */
    var option: RowImageBuilder? = null

}
