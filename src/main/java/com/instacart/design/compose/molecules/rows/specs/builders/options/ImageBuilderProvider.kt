/*
 * Default image() wraps the slot in a new RowImageBuilder and applies lambda, which, unlike icon's
 * block, has no default.
 */
package com.instacart.design.compose.molecules.rows.specs.builders.options

import com.instacart.design.compose.atoms.ContentSlot

interface ImageBuilderProvider {

    fun image(image: ContentSlot, lambda: RowImageBuilder.() -> Unit): RowImageBuilder =
        RowImageBuilder(image)
            .apply(lambda)

}
