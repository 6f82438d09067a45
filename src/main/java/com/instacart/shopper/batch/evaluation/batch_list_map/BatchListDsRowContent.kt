/*
 * Shows a design-system DsRow built directly from the given DsRowSpec, with no extra padding.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
fun BatchListDsRowContent(spec: DsRowSpec) = DsRow(spec)
