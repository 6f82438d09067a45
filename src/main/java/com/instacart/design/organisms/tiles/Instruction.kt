package com.instacart.design.organisms.tiles

/**
 * An instruction shown on a tile; a text instruction may list options worded as text.
 */
sealed class Instruction {
    data class Text(val text: CharSequence, val options: List<Option> = emptyList()) : Instruction() {
        data class Option(val text: CharSequence)
    }
}
