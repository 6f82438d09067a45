/*
 * Holds a switch builder; switch(block) edits and returns that same stored instance rather than
 * creating a fresh one.
 */
package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.click.RowSwitchBuilder

class SwitchRowTrailingBuilder {

    var switch = RowSwitchBuilder()

    fun switch(block: RowSwitchBuilder.() -> Unit): RowSwitchBuilder {
        switch.apply(block)
        return switch
    }
}
