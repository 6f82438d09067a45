/*
 * Holds one shared composable lambda that ignores its Unit argument and only draws a sub-section
 * divider.
 */
package com.instacart.shopper.store_status.orders

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

val `lambda_1105888199`: @Composable (Unit) -> Unit =  @Composable
  {
    SubSectionDivider()
  }
