/*
 * Resolves during composition to the rows label style from the current LocalComponentsConfig, so
 * it follows whichever config is provided above it.
 */
package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.text.TextStyleSpec

object LabelStyle : TextStyleSpec {
    @Composable
    override fun value(): TextStyle = LocalComponentsConfig.current.rows.labelStyle.value()
}
