/*
 * Turns an IconSlot into a ContentSlot by fixing its tint: Content resolves the stored ColorSpec
 * and hands the result to the icon's own Content in the same BoxScope.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

data class IconSlotToContentSlot(
    private val icon: IconSlot,
    private val color: ColorSpec) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        with(icon) { Content(color.value()) }
    }
}
