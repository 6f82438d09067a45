/*
 * Internal composable that renders a DsRow straight from the given spec, adding nothing of its
 * own.
 */
package com.instacart.shopper.earnings.cashout

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
internal fun CashoutDsRow(spec: DsRowSpec) = DsRow(spec = spec)
