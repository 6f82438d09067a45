/*
 * Holds the optional content of the get-help screen; every field defaults to null, and the view
 * model sets only the image, texts, buttons or slider a given case needs.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

data class UIState(
    val image: ContentSlot? = null,
    val title: TextSpec? = null,
    val body: TextSpec? = null,
    val secondaryButton: ButtonSpec? = null,
    val primaryButton: ButtonSpec? = null,
    val slider: SliderSpec? = null
)
