/*
 * Draws a fixed-size 51x28dp toggle by choosing one of two configs from the style and passing it,
 * with the checked state and callback, to BaseSwitch. requiredSize keeps the rail at that size
 * whatever the parent's constraints allow.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.BrandPlusRegular
import com.instacart.design.compose.foundation.theme.SwitchConfig
import com.instacart.design.compose.molecules.specs.SwitchStyle

/**
 * The two configs differ only in checked track color. Both use a 24dp thumb, which fits inside the
 * 28dp rail height.
 */
private val DefaultSwitchConfig = SwitchConfig(backgroundColor = ColorSpec.SystemGrayscale80, handleSize = 24.dp)
private val PlusSwitchConfig = SwitchConfig(backgroundColor = ColorSpec.BrandPlusRegular, handleSize = 24.dp)
private val RailWidth = 51.dp
private val RailHeight = 28.dp

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    style: SwitchStyle,
    enabled: Boolean
) {
    // The when over SwitchStyle is exhaustive, so adding a style forces a config choice here.
    val switchConfig = when (style) {
        SwitchStyle.Regular -> DefaultSwitchConfig
        SwitchStyle.Plus -> PlusSwitchConfig
    }

    BaseSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        config = switchConfig,
        modifier = modifier.requiredSize(
            width = RailWidth,
            height = RailHeight
        ),
    )
}
