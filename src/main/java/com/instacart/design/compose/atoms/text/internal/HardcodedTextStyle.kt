/*
 * Returns a fixed TextStyle given at construction and reads no theme typography, so it stays the
 * same under any provided typography.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal data class HardcodedTextStyle(
    val textStyle: TextStyle
) : TextStyleSpec {

    @Composable
    override fun value(): TextStyle {
        return textStyle
    }
}
