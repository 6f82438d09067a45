/*
 * Default icon() wraps the slot in a new RowIconBuilder and applies the block, which does nothing
 * if omitted.
 */
package com.instacart.design.compose.molecules.rows.specs.builders.options

import com.instacart.design.compose.atoms.IconSlot

interface IconBuilderProvider {

    fun icon(icon: IconSlot, block: RowIconBuilder.() -> Unit = {} ): RowIconBuilder =
        RowIconBuilder(icon).apply { block(this) }

}
