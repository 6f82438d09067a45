/*
 * Holds one shared composable lambda that draws a design-system row, passing the caller's
 * DsRowSpec straight through unchanged.
 */
package com.instacart.shopper.store_status.orders

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

val `_lambda_808747974`: @Composable (DsRowSpec) -> Unit = 
  @Composable
  { spec ->
    DsRow(
      spec = spec,
    )
  }
