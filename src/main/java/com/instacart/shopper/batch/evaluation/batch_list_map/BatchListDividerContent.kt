/*
 * Draws a divider with DividerNoPadding, inset on both sides by the design Keyline spacing, with
 * 5dp of space above and below.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.ids.shopper.order.DividerNoPadding

@Composable
fun BatchListDividerContent() = DividerNoPadding(Modifier.padding(horizontal = Keyline, vertical = 5.dp))
