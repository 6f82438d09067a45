/*
 * Pairs sheet text with an optional color and optional accessibility description.
 */
package com.instacart.design.sheet

import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor

data class Label(
    val text: Text,
    val textColor: TextColor? = null,
    val contentDescription: Text? = null
)
