/*
 * Supplies the text style for row badge labels by reading badgeLabelStyle from the rows section of
 * the current LocalComponentsConfig.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.text.TextStyleSpec

object BadgeTextStyle: TextStyleSpec {
    @Composable
    override fun value(): TextStyle {
        return LocalComponentsConfig.current.rows.badgeLabelStyle.value()
    }
}
