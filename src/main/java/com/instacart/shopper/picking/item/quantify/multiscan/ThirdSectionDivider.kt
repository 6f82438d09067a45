/*
 * Holds a composable lambda taking Unit that draws one sub-section divider and nothing else.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

internal val thirdSectionDivider: @Composable (Unit) -> Unit = @Composable { SubSectionDivider() }
